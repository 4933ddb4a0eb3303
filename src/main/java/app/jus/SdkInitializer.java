/*
 * Sets up the tracking SDK, analytics, sharing, push and vendor push channels in one static init
 * call that takes a Context. init builds an SdkConfig from the install channel, binds SdkManager
 * to the shared SdkOptions and initializes them, then configures the share library and
 * UMConfigure, then the PushAgent and its message handler. The OAID and the push device token
 * arrive in async callbacks and are written to PreferenceUtils under "oaid" and "device_token", so
 * those keys may still be unset right after init returns. Vendor channels are registered only in
 * the main process.
 */
package app.jus;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import common.util.PreferenceUtils;
import app.config.AppConfig;
import app.tracking.bridge.manager.SdkManager;
import app.tracking.core.SdkConfig;
import app.tracking.core.SdkFacade;
import app.tracking.core.SdkOptions;
import app.tracking.util.channel.ChannelUtils;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * 各第三方 SDK 初始化
 */
public class SdkInitializer {

    public static final String FILE_PROVIDER_AUTHORITY = "com.torlatec.jus.fileprovider";

    /**
     * 初始化各第三方 SDK
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Falls back to "other" when the channel is null or empty; getChannel is called a second
        // time to take the value when it is present.
        String channel = !TextUtils.isEmpty(ChannelUtils.getChannel(context)) ? ChannelUtils.getChannel(context) : "other";
        SdkConfig config = new SdkConfig("YOUR_PRODUCT_ID", channel);
        config.setEnvironment(0);
        config.setDebugMode(false);
        config.setPrivateConfigMode(false);
        config.setTestServer(true);
        SdkFacade.setFormalServer(true);

        config.setCrashCollectDisabled(true);

        SdkOptions options = SdkFacade.getOptions();
        SdkManager.getInstance().bind(context, options);
        options.init(context, config);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        PlatformConfig.setWeixin(AppConfig.WX_APP_ID, AppConfig.WX_APP_SECRET);
        PlatformConfig.setWXFileProvider(FILE_PROVIDER_AUTHORITY);

        // The key, channel and push secret come from AppConfig, not the channel computed above, so
        // analytics and the tracking SDK may report different channels.
        UMConfigure.init(context, AppConfig.UMENG_APP_KEY, AppConfig.CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, AppConfig.UMENG_PUSH_SECRET);


        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName("com.torlatec.jus");
        mPushAgent.setDisplayNotificationNumber(0);

        mPushAgent.setPackageListenerEnable(false);

        initMessagePush(context);


        // The OAID callback runs asynchronously, and the value is stored exactly as received.
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                PreferenceUtils.putString("oaid", oaid);
            }
        });
        // On failure the result is only logged, so any "device_token" saved by an earlier
        // successful registration stays in place.
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("TAG","注册成功 deviceToken:" + deviceToken);
                PreferenceUtils.putString("device_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("TAG","注册失败 code:" + s + ", desc:" + s1);
            }
        });
        // Every step above runs in each process that calls init; only the vendor channel
        // registration is limited to the main process.
        if (isMainProcess(context)) {
            registerVendorPush(context);

        }
    }

    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    private static void initMessagePush(Context context) {
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);
        // Each override passes straight to the default UmengMessageHandler behavior, so custom and
        // notification messages get the library's standard handling.
        mPushAgent.setMessageHandler(new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
            }

        });
    }

    private static void registerVendorPush(Context context){
        /* 厂商通道,设置对应的厂商通道的app_key和app_id*/
        String XIAOMI_ID = "YOUR_XIAOMI_APP_ID";
        String XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY";
        MiPushRegistar.register(context, XIAOMI_ID, XIAOMI_KEY); //XIAOMI_ID：小米平台上申请的app_id; XIAOMI_KEY:小米平台上申请的app_key

        // HuaWeiRegister takes an Application, so the application context is cast; this relies on
        // getApplicationContext returning the Application object.
        HuaWeiRegister.register((Application) context.getApplicationContext());


        /* OPPO通道，参数1：AppKey; 参数2:AppSecret*/
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");


        /* vivo通道*/
        VivoRegister.register(context);
    }
}
