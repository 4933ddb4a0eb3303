/*
 * Turns each server endpoint into an RxJava Observable by picking one of five Retrofit proxies,
 * all built over a single OkHttpClient. The proxy a method picks fixes its base URL and response
 * converter. getInstance lazily creates one shared instance, so the client, interceptors and
 * proxies are built once and reused by every call. Login-style calls serialize their body with
 * fastjson and pass it through RsaUtil with the static PUBLIC_KEY and PRIVATE_KEY before sending
 * it. A few methods go past plain unwrapping: they turn a result code into a Boolean, reduce a
 * saved item to its id, or dig OCR fields out of nested JSON strings.
 */
package com.torlatec.jus.common.api;

import com.alibaba.fastjson.JSON;
import com.torlatec.jus.common.api.callback.FastJsonConverterFactory;
import com.torlatec.jus.common.api.callback.LoginConverterFactory;
import com.torlatec.jus.common.api.callback.NormalConverterFactory;
import com.torlatec.jus.common.model.AppInfo;
import com.torlatec.jus.common.model.BodyAddEnterPrise;
import com.torlatec.jus.common.model.BodyAuth;
import com.torlatec.jus.common.model.BodyAuthBind;
import com.torlatec.jus.common.model.BodyAuthLoginBind;
import com.torlatec.jus.common.model.BodyBindCode;
import com.torlatec.jus.common.model.BodyBindSettleBankInfo;
import com.torlatec.jus.common.model.BodyCheckVersion;
import com.torlatec.jus.common.model.BodyCircleList;
import com.torlatec.jus.common.model.BodyClipBoard;
import com.torlatec.jus.common.model.BodyCollect;
import com.torlatec.jus.common.model.BodyCollectionAdd;
import com.torlatec.jus.common.model.BodyDefault;
import com.torlatec.jus.common.model.BodyDelCollection;
import com.torlatec.jus.common.model.BodyDict;
import com.torlatec.jus.common.model.BodyEnterRecord;
import com.torlatec.jus.common.model.BodyFansDetail;
import com.torlatec.jus.common.model.BodyFansList;
import com.torlatec.jus.common.model.BodyFileOcr;
import com.torlatec.jus.common.model.BodyGetPassword;
import com.torlatec.jus.common.model.BodyGoodsDetail;
import com.torlatec.jus.common.model.BodyHistory;
import com.torlatec.jus.common.model.BodyHomeConfig;
import com.torlatec.jus.common.model.BodyIncome;
import com.torlatec.jus.common.model.BodyInvite;
import com.torlatec.jus.common.model.BodyJump;
import com.torlatec.jus.common.model.BodyLinkShare;
import com.torlatec.jus.common.model.BodyMessage;
import com.torlatec.jus.common.model.BodyMessageId;
import com.torlatec.jus.common.model.BodyMessageList;
import com.torlatec.jus.common.model.BodyModule;
import com.torlatec.jus.common.model.BodyNewIncome;
import com.torlatec.jus.common.model.BodyPhoneVerify;
import com.torlatec.jus.common.model.BodyPromotionalList;
import com.torlatec.jus.common.model.BodyRegister;
import com.torlatec.jus.common.model.BodySendCode;
import com.torlatec.jus.common.model.BodySetFlag;
import com.torlatec.jus.common.model.BodySubmit;
import com.torlatec.jus.common.model.BodyTask;
import com.torlatec.jus.common.model.BodyTbDict;
import com.torlatec.jus.common.model.BodyUpdateAvatar;
import com.torlatec.jus.common.model.BodyUpdatePassword;
import com.torlatec.jus.common.model.BodyUserModify;
import com.torlatec.jus.common.model.BodyWithDetail;
import com.torlatec.jus.common.model.BodyWithDraw;
import com.torlatec.jus.common.model.BodyZfbUnBind;
import com.torlatec.jus.common.model.CommonListBean;
import com.torlatec.jus.common.model.CommonPage;
import com.torlatec.jus.common.model.FileUploadBean;
import com.torlatec.jus.common.model.SourceModel;
import com.torlatec.jus.dravora.model.CircleTitleBean;
import com.torlatec.jus.dravora.model.CirlcePlatformBean;
import com.torlatec.jus.tabmain.home.commodity.model.AuthBean;
import com.torlatec.jus.tabmain.home.commodity.model.LinkBean;
import com.torlatec.jus.tabmain.home.commodity.model.PDDQueryBean;
import com.torlatec.jus.tabmain.home.model.HomeDataBean;
import com.torlatec.jus.tabmain.home.model.WelcomeBean;
import com.torlatec.jus.tabmain.home.search.model.HomeTitleBean;
import com.torlatec.jus.tabmain.home.search.model.SearchRankBean;
import com.torlatec.jus.tabmain.home.search.model.SearchTitleBean;
import com.torlatec.jus.tabmine.bankcard.model.BankCardOcrBean;
import com.torlatec.jus.tabmine.bankcard.model.BankInfoBean;
import com.torlatec.jus.tabmine.bankcard.model.IdCardOcrBean;
import com.torlatec.jus.tabmine.bankcard.model.WithdrawBankInfoBean;
import com.torlatec.jus.tabmine.collection.model.NewCollectionBean;
import com.torlatec.jus.tabmine.fans.model.FansBean;
import com.torlatec.jus.tabmine.fans.model.FansDetail;
import com.torlatec.jus.tabmine.fans.model.FansDetailBean;
import com.torlatec.jus.tabmine.fans.model.FansStatBean;
import com.torlatec.jus.tabmine.fans.model.PlatformBean;
import com.torlatec.jus.tabmine.invitfriends.model.InviteFriendBean;
import com.torlatec.jus.tabmine.login.model.User;
import com.torlatec.jus.tabmine.login.model.body.BodyDestroyLogin;
import com.torlatec.jus.tabmine.login.model.body.BodyInvitationLogin;
import com.torlatec.jus.tabmine.login.model.body.BodyLogin;
import com.torlatec.jus.tabmine.login.model.body.BodyLoginWrapper;
import com.torlatec.jus.tabmine.login.model.body.BodyOneLogin;
import com.torlatec.jus.tabmine.login.model.body.BodyPwdLogin;
import com.torlatec.jus.tabmine.login.model.body.BodyWxLogin;
import com.torlatec.jus.tabmine.membercenter.model.MemberCenterBean;
import com.torlatec.jus.tabmine.message.model.MessageListBean;
import com.torlatec.jus.tabmine.order.model.OrderJumpBean;
import com.torlatec.jus.tabmine.order.model.OrderListBean;
import com.torlatec.jus.tabmine.profit.model.BankContactBean;
import com.torlatec.jus.tabmine.profit.model.BodyAuthBindList;
import com.torlatec.jus.tabmine.profit.model.ConfigBean;
import com.torlatec.jus.tabmine.profit.model.CustomInviteCode;
import com.torlatec.jus.tabmine.profit.model.DetailCountBean;
import com.torlatec.jus.tabmine.profit.model.DictDataBean;
import com.torlatec.jus.tabmine.profit.model.HistoryBean;
import com.torlatec.jus.tabmine.profit.model.ModuleBean;
import com.torlatec.jus.tabmine.profit.model.ProfitBean;
import com.torlatec.jus.tabmine.profit.model.ProfitNewBean;
import com.torlatec.jus.tabmine.profit.model.RevenueAccountBean;
import com.torlatec.jus.tabmine.profit.model.SettleDetailsBean;
import com.torlatec.jus.tabmine.profit.model.WithDrawalBean;
import com.torlatec.jus.tabmine.setting.model.PushSetBean;
import com.torlatec.jus.tabmine.tracks.model.NewTracksBean;

import app.jus.AppConstants;
import app.jus.util.crypto.RsaUtil;
import app.lib.common.util.DeviceInfo;
import common.util.PreferenceUtils;

import androidx.collection.ArrayMap;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Single gateway for all server calls. Every public method follows the same pipeline: subscribe
 * upstream on Schedulers.io(), deliver results on the Android main thread, then unwrap the
 * HttpResult through HttpResultFuc or a custom Function. Callers therefore always receive values
 * on the main thread.
 */
public class RequestClient {
    /**
     * Seconds used for each of the three OkHttp limits set in the constructor (connect, read and
     * write). Each limit is measured on its own, not as a budget for the whole call.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    // RSA公钥（系统属性 jus.rsa.publicKey 可替换）
    public static final String PUBLIC_KEY = System.getProperty("jus.rsa.publicKey", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAx35nQL9Z91LdVRkBhrniHZjkTN83u2KDV3bYhFzmUIKpOCm3lRyvc4VJ2eo6JKi5+pHLhrtbJSMdLv9rqRNgszHXh97HWplew1/VTUdqpeJQhq8nO9ru3iL0TkfWRQrOKAKvMl+UAmgIh8zV8yFmuToQ/vl5RRq/cXMXVM+5Q5VS2nItxzqBxz72h5WkVqvwfWg8wErPPxXIlevpRfNhEhQWw+3ynNDZRf/MthTYt2s3uFDxd8FcDyu51RGmaexoWRFZv8Zy5mw6/EgJKRFqgpTw3vVQc8qNiU/GFoJIo3XBnGECFvDFopSTySnZaoq/+qAiAim2J0ZIerKWBQXlwwIDAQAB");
    // RSA私钥（由系统属性 jus.rsa.privateKey 提供）
    public static final String PRIVATE_KEY = System.getProperty("jus.rsa.privateKey", "YOUR_RSA_PRIVATE_KEY");

    /**
     * Proxy on URLs.ServerUrl_admin decoded by FastJsonConverterFactory. Most account, income,
     * binding, order, collection and message calls below go through it.
     */
    private ServerAPI_admin mServerApi_admin;
    /**
     * Proxy on URLs.ServerUrl_user with FastJsonConverterFactory. Among the methods here, only
     * logout goes through it.
     */
    private ServerAPI_user mServerApi_user;
    /**
     * Same base URL as the user proxy, but responses are decoded by LoginConverterFactory. It
     * carries the RSA-wrapped login calls, withDrawConfig, and the token-less branch of config.
     */
    private ServerApi_login mServerApi_login;
    /**
     * User base URL with NormalConverterFactory. It serves uploads, home and search configuration,
     * material lists and goods detail.
     */
    private ServerApi_normal mServerApi_normal;
    /**
     * Built like the login proxy (user base URL, LoginConverterFactory) but typed to the
     * ServerApi_oneLogin interface.
     */
    private ServerApi_oneLogin mServerApi_oneLogin;

    /**
     * Set once by getInstance and kept for the life of the process, so all callers share the same
     * client, connection pool and proxies.
     */
    private static RequestClient requestClient;

    /**
     * Private so instances come only from getInstance. All network setup, from client options to
     * the five proxies, happens here once per instance.
     */
    private RequestClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();//okhttpbuilder
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//连接超时
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//读写超时
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//读写超时
        //UA头
        String userAgent = "android_" + DeviceInfo.getDeviceName().replaceAll(" ", "").replaceAll(":", "") + "_" + DeviceInfo.getSystemVersion() + "_version:" + AppConstants.VERSION_NAME;
        // Spaces and colons are removed from the device name before it is joined. For example, a
        // name "Pixel 4:A" gives "android_Pixel4A_<system version>_version:<VERSION_NAME>"; the
        // colon in "version:" comes from the literal and stays. The string goes to
        // UserAgentInterceptor, registered as an application interceptor, which OkHttp invokes
        // once per call rather than once per network attempt.
        builder.addInterceptor(new UserAgentInterceptor(userAgent));
        //Access Log
        builder.addNetworkInterceptor(new LoggingInterceptor());
        // The logging interceptor above is a network interceptor, so it sees each request as it
        // goes onto the wire, after application interceptors such as the user-agent one have run.
        // Building once and sharing this client keeps one connection pool and one set of timeouts
        // for every proxy.
        final OkHttpClient client = builder.build();
        //API
        mServerApi_user = new Retrofit.Builder()
                .baseUrl(URLs.ServerUrl_user)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ServerAPI_user.class);

        // The only proxy on URLs.ServerUrl_admin. Relative paths declared in ServerAPI_admin
        // resolve against that base, not the user one.
        mServerApi_admin = new Retrofit.Builder()
                .baseUrl(URLs.ServerUrl_admin)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ServerAPI_admin.class);

        // Shares the user base URL with the FastJson proxy but swaps in LoginConverterFactory. The
        // same base URL can therefore yield differently decoded results depending on which proxy
        // makes the call.
        mServerApi_login = new Retrofit.Builder()
                .baseUrl(URLs.ServerUrl_user)
                .client(client)
                .addConverterFactory(LoginConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ServerApi_login.class);

        // Configured exactly like the login proxy but created from the ServerApi_oneLogin
        // interface.
        mServerApi_oneLogin = new Retrofit.Builder()
                .baseUrl(URLs.ServerUrl_user)
                .client(client)
                .addConverterFactory(LoginConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ServerApi_oneLogin.class);

        // NormalConverterFactory on the user base URL. Methods that choose this proxy get its
        // decoding, not the FastJson one.
        mServerApi_normal = new Retrofit.Builder()
                .baseUrl(URLs.ServerUrl_user)
                .client(client)
                .addConverterFactory(NormalConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ServerApi_normal.class);
    }

    /**
     * The first call pays for building the client and five proxies; later calls return the stored
     * instance unchanged.
     */
    public static RequestClient getInstance() {
        if (requestClient == null) {
            requestClient = new RequestClient();
        }
        return requestClient;
    }

    /**
     * 上传
     */
    public Observable<Object> upload(MultipartBody.Part partList) {
        // The Observable is raw, so the compiler does not check its element type. The Object
        // result relies on what NormalConverterFactory and HttpResultFuc actually produce at
        // runtime.
        Observable observable = mServerApi_normal.upload(partList);
        // A raw HttpResultFuc is used here, so the emitted value is only known as Object. Callers
        // must cast it themselves.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc());
    }

    /**
     * 上传
     */
    public Observable<FileUploadBean> uploadV2(MultipartBody.Part partList) {
        // Same multipart call shape as upload, but on the v2 route. Unwrapping is declared to
        // yield a FileUploadBean.
        Observable observable = mServerApi_normal.uploadV2(partList);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<FileUploadBean>());
    }

    /**
     * 发送验证码
     *
     * @param bodySendCode
     */
    public Observable<Object> smsSendCode(BodySendCode bodySendCode) {
        // The body is serialized to JSON twice with fastjson. The same text feeds
        // RsaUtil.encryptByPublicKey with PUBLIC_KEY and RsaUtil.signByPrivateKey with
        // PRIVATE_KEY. BodyLoginWrapper takes the encrypted string first and the signature second.
        // Both keys come from system properties read once when the class loads, so the properties
        // must be set before RequestClient is first used.
        Observable observable = mServerApi_login.smsSendCode(
                new BodyLoginWrapper(
                        RsaUtil.encryptByPublicKey(JSON.toJSONString(bodySendCode), PUBLIC_KEY),
                        RsaUtil.signByPrivateKey(JSON.toJSONString(bodySendCode), PRIVATE_KEY)
                )
        );
        // The encryption and signing above run on the caller's thread when smsSendCode is invoked,
        // not on Schedulers.io(). Only the HTTP call itself is moved off the calling thread.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 登录
     */
    public Observable<Object> login(BodyLogin bodyLogin) {
        // Same encrypt-and-sign wrapping as smsSendCode. The request body is the wrapper built
        // from the two strings, not the BodyLogin object.
        Observable observable = mServerApi_login.login(new BodyLoginWrapper(
                RsaUtil.encryptByPublicKey(JSON.toJSONString(bodyLogin), PUBLIC_KEY),
                RsaUtil.signByPrivateKey(JSON.toJSONString(bodyLogin), PRIVATE_KEY)
        ));
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 密码登录
     */
    public Observable<Object> loginPwd(BodyPwdLogin bodyPwdLogin) {
        // Password login uses the identical wrapper pattern. If bodyPwdLogin were changed between
        // the two toJSONString calls, the encrypted text and the signature would describe
        // different content.
        Observable observable = mServerApi_login.loginPwd(new BodyLoginWrapper(
                RsaUtil.encryptByPublicKey(JSON.toJSONString(bodyPwdLogin), PUBLIC_KEY),
                RsaUtil.signByPrivateKey(JSON.toJSONString(bodyPwdLogin), PRIVATE_KEY)
        ));
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 微信登录
     *
     * @param bodyWxLogin
     */
    public Observable<Object> loginWx(BodyWxLogin bodyWxLogin) {
        // WeChat login data is wrapped the same way and sent through the login proxy, so
        // LoginConverterFactory decodes the reply.
        Observable observable = mServerApi_login.loginWx(new BodyLoginWrapper(
                RsaUtil.encryptByPublicKey(JSON.toJSONString(bodyWxLogin), PUBLIC_KEY),
                RsaUtil.signByPrivateKey(JSON.toJSONString(bodyWxLogin), PRIVATE_KEY)
        ));
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 注销后登录
     */
    public Observable<Object> loginDestroyPwd(BodyDestroyLogin bodyDestroyLogin) {
        // Login after account cancellation reuses the same wrapper and login proxy. Only the
        // endpoint and the body type differ.
        Observable observable = mServerApi_login.loginDestroyPwd(new BodyLoginWrapper(
                RsaUtil.encryptByPublicKey(JSON.toJSONString(bodyDestroyLogin), PUBLIC_KEY),
                RsaUtil.signByPrivateKey(JSON.toJSONString(bodyDestroyLogin), PRIVATE_KEY)
        ));
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 邀请码登录
     */
    public Observable<Object> registerAndLogin(BodyInvitationLogin bodyInvitationLogin) {
        // Registration with an invitation code is also wrapped and signed before sending, unlike
        // register further down.
        Observable observable = mServerApi_login.registerAndLogin(new BodyLoginWrapper(
                RsaUtil.encryptByPublicKey(JSON.toJSONString(bodyInvitationLogin), PUBLIC_KEY),
                RsaUtil.signByPrivateKey(JSON.toJSONString(bodyInvitationLogin), PRIVATE_KEY)
        ));
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 一键登录
     */
    public Observable<Object> oneLogin(BodyOneLogin bodyOneLogin) {
        // Sent through mServerApi_login with the same RSA wrapper as the other logins.
        Observable observable = mServerApi_login.oneLogin(new BodyLoginWrapper(
                RsaUtil.encryptByPublicKey(JSON.toJSONString(bodyOneLogin), PUBLIC_KEY),
                RsaUtil.signByPrivateKey(JSON.toJSONString(bodyOneLogin), PRIVATE_KEY)
        ));
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 注册
     *
     * @param bodyRegister
     */
    public Observable<Object> register(BodyRegister bodyRegister) {
        // Unlike the login calls, BodyRegister is passed directly to the admin proxy without
        // BodyLoginWrapper. FastJsonConverterFactory handles it.
        Observable observable = mServerApi_admin.register(bodyRegister);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 获取配置，未登录时走登录接口
     */
    public Observable<Object> config() {
        Observable observable;
        // The stored token picks the route: an empty string sends the request through the login
        // proxy, and any other value through the admin proxy. The token is read when config() is
        // called, not at subscription, so a login that finishes in between does not change the
        // route.
        final String token = PreferenceUtils.getString("user_token");
        if (token.isEmpty()) {
            observable = mServerApi_login.config();
        } else {
            observable = mServerApi_admin.config();
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 获取开屏数据
     */
    public Observable<ArrayList<WelcomeBean>> configsOpen() {
        Observable observable;

        // Splash-screen data always goes through the normal proxy, whatever the login state.
        observable = mServerApi_normal.configsOpen();

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<ArrayList<WelcomeBean>>());
    }

    /**
     * 获取搜索界面热词
     */
    public Observable<List<String>> hotKeywords() {
        Observable observable;

        // Hot search words come back as a list of strings once HttpResultFuc unwraps the result.
        observable = mServerApi_normal.hotKeywords();

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<List<String>>());
    }

    /**
     * 获取排序
     */
    public Observable<List<SearchTitleBean>> sort() {
        // sort and sortV2 return the same element type but hit separate endpoints. Switching
        // between them changes only the route.
        Observable observable = mServerApi_normal.sort();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<List<SearchTitleBean>>());
    }

    /**
     * 获取排序(V2)
     */
    public Observable<List<SearchTitleBean>> sortV2() {
        // The v2 route, unwrapped to the same List of SearchTitleBean as sort.
        Observable observable = mServerApi_normal.sortV2();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<List<SearchTitleBean>>());
    }

    /**
     * 首页配置
     */
    public Observable<HomeDataBean> configs(BodyHomeConfig bodyHomeConfig) {
        // BodyHomeConfig is sent as the request body, and the reply is unwrapped to a
        // HomeDataBean.
        Observable observable = mServerApi_normal.configs(bodyHomeConfig);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<HomeDataBean>());
    }

    /**
     * 素材中心 获取类型
     */
    public Observable<List<CircleTitleBean>> materialType() {
        // materialType and circleType both yield a List of CircleTitleBean from different
        // endpoints on the normal proxy.
        Observable observable = mServerApi_normal.materialType();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<List<CircleTitleBean>>());
    }

    /**
     * 素材中心 列表
     */
    public Observable<CommonListBean<CirlcePlatformBean>> circleList(BodyCircleList circleRequest) {
        // Paged material results arrive as a CommonListBean of CirlcePlatformBean, the same shape
        // promotionalList uses.
        Observable observable = mServerApi_normal.circleList(circleRequest);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<CommonListBean<CirlcePlatformBean>>());
    }

    /**
     * 素材中心 类型
     */
    public Observable<List<CircleTitleBean>> circleType() {
        // Category titles for the material list, through the normal proxy.
        Observable observable = mServerApi_normal.circleType();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<List<CircleTitleBean>>());
    }

    /**
     * 获取宣传页数据
     */
    public Observable<CommonListBean<CirlcePlatformBean>> promotionalList(BodyPromotionalList bodyPromotionalList) {
        // Promotional entries share the CommonListBean of CirlcePlatformBean shape with
        // circleList, so the same list handling fits both.
        Observable observable = mServerApi_normal.promotionalList(bodyPromotionalList);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<CommonListBean<CirlcePlatformBean>>());
    }

    /**
     * 获取协议
     */
    public Observable<Object> getAgreementList() {
        // The agreement list is unwrapped as plain Object, so its structure depends on the normal
        // converter's output.
        Observable observable = mServerApi_normal.getAgreementList();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 搜索接口
     */
    public Observable<CommonListBean<PlatformBean>> search(HashMap<String, Object> hashMap) {
        // The map is handed to the proxy as given. Its keys and value types form the query, and
        // nothing here checks or defaults them.
        Observable observable = mServerApi_normal.search(hashMap);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<CommonListBean<PlatformBean>>());
    }

    /**
     * 推荐商品接口
     *
     * @param hashMap
     */
    public Observable<CommonListBean<PlatformBean>> recommend(HashMap<String, String> hashMap) {
        // Unlike search, this map is typed to String values. Any numbers must be turned into
        // strings before the call.
        Observable observable = mServerApi_normal.recommend(hashMap);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<CommonListBean<PlatformBean>>());
    }

    /**
     * 查询当前版本更新状态
     *
     * @param checkVersion
     */
    public Observable<AppInfo> getAppInfo(BodyCheckVersion checkVersion) {
        // Version-check data is sent through the normal proxy and unwrapped to AppInfo.
        Observable observable = mServerApi_normal.getAppInfo(checkVersion);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<AppInfo>());
    }

    /**
     * 获取全部榜单
     */
    public Observable<List<SearchRankBean>> getAllRanks() {
        // All ranking lists in one call, with no parameters.
        Observable observable = mServerApi_normal.getAllRanks();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<List<SearchRankBean>>());
    }

    /**
     * 获取分享链接
     *
     * @param share
     */
    public Observable<LinkBean> linkShare(BodyLinkShare share) {
        // Share links go through the admin proxy, so they use the admin base URL and FastJson
        // decoding.
        Observable observable = mServerApi_admin.linkShare(share);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<LinkBean>());
    }

    /**
     * 获取粘贴板信息
     *
     * @param clipBoard
     */
    public Observable<PlatformBean> clipBoard(BodyClipBoard clipBoard) {
        // Clipboard content is sent as BodyClipBoard and resolved to a PlatformBean by the server.
        Observable observable = mServerApi_normal.clipBoard(clipBoard);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<PlatformBean>());
    }

    /**
     * 获取授权信息
     */
    public Observable<AuthBean> auth() {
        // Authorization info comes from the admin proxy; the call takes no parameters.
        Observable observable = mServerApi_admin.auth();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<AuthBean>());
    }


    /**
     * 获取京东授权url
     */
    public Observable<String> jdAuth() {
        // The URL arrives as a String once the result is unwrapped.
        Observable observable = mServerApi_admin.jdAuth();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<String>());
    }

    /**
     * 获取拼多多授权url
     */
    public Observable<PDDQueryBean> authQuery() {
        // This endpoint is unwrapped to a PDDQueryBean, not a String like jdAuth.
        Observable observable = mServerApi_admin.authQuery();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<PDDQueryBean>());
    }


    /**
     * 获取商品详情
     *
     * @param bodyGoodsDetail
     */
    public Observable<PlatformBean> goodsDetail(BodyGoodsDetail bodyGoodsDetail) {
        // goodsDetail and detail issue the same request through mServerApi_normal.detail and
        // unwrap to the same type, so they behave the same.
        Observable observable = mServerApi_normal.detail(bodyGoodsDetail);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<PlatformBean>());
    }

    /**
     * 商品详情
     *
     * @param bodyGoodsDetail
     */
    public Observable<PlatformBean> detail(BodyGoodsDetail bodyGoodsDetail) {
        // Same endpoint and result type as goodsDetail.
        Observable observable = mServerApi_normal.detail(bodyGoodsDetail);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<PlatformBean>());
    }


    /**
     * 获取个人信息
     */
    public Observable<User> getSelfInfo() {
        // Profile data for the current session, unwrapped to User.
        Observable observable = mServerApi_admin.getSelfInfo();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<User>());
    }

    /**
     * 更新头像
     */
    public Observable<User> updateAvatar(String url) {
        // Only the URL string is sent, wrapped in a new BodyUpdateAvatar. The emitted User is
        // whatever the server returns after the change.
        final BodyUpdateAvatar bodyUpdateAvatar = new BodyUpdateAvatar(url);
        Observable observable = mServerApi_admin.updateAvatar(bodyUpdateAvatar);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<User>());
    }


    /**
     * 提交意见反馈
     *
     * @param bodySubmit
     */
    public Observable<Object> feedback(BodySubmit bodySubmit) {
        // Feedback text and data travel in BodySubmit to the admin proxy, and the result is an
        // untyped Object.
        Observable observable = mServerApi_admin.feedback(bodySubmit);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 添加企业
     *
     * @param bodyAddEnterPrise
     */
    public Observable<Object> addEnterprise(BodyAddEnterPrise bodyAddEnterPrise) {
        // Enterprise data is posted through the admin proxy with no reshaping of the body.
        Observable observable = mServerApi_admin.addEnterprise(bodyAddEnterPrise);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 根据银行卡号获取所属银行
     *
     * @param phone
     */
    public Observable<BankInfoBean> getBankInfoByCardNumber(String phone) {
        // The phone argument is passed unchanged to the card-number lookup endpoint.
        Observable observable = mServerApi_admin.getBankInfoByCardNumber(phone);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<BankInfoBean>());
    }

    /**
     * 获取类型列表
     */
    public Observable<String> typeList() {
        // The result is declared as String, so any structure inside it is left for the caller to
        // parse.
        Observable observable = mServerApi_admin.typeList();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<String>());
    }

    /**
     * 查询收益
     */
    public Observable<ProfitBean> incomeSummary(BodyIncome bodyIncome) {
        // Income summary for the filters in BodyIncome, unwrapped to ProfitBean.
        Observable observable = mServerApi_admin.incomeSummary(bodyIncome);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<ProfitBean>());
    }

    /**
     * 收益统计
     */
    public Observable<ProfitNewBean> incomeStat(BodyNewIncome bodyNewIncome) {
        // Uses a separate body and result type from incomeSummary: BodyNewIncome in, ProfitNewBean
        // out.
        Observable observable = mServerApi_admin.incomeStat(bodyNewIncome);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<ProfitNewBean>());
    }


    /**
     * 获取收益明细
     *
     * @param bodyHistory
     */
    public Observable<CommonListBean<HistoryBean>> incomeRecords(BodyHistory bodyHistory) {
        // Paged income records arrive as a CommonListBean of HistoryBean.
        Observable observable = mServerApi_admin.incomeRecords(bodyHistory);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<CommonListBean<HistoryBean>>());
    }

    /**
     * 查询结算账号
     */
    public Observable<String> userCashAccountList(BodyAuthBindList bodyAuthBindList) {
        // The settlement account list comes back as a String, not a typed list.
        Observable observable = mServerApi_admin.userCashAccountList(bodyAuthBindList);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<String>());
    }

    /**
     * 修改用户信息
     */
    public Observable<Object> modify(BodyUserModify userModify) {
        // User changes are sent as BodyUserModify; the reply is unwrapped to Object.
        Observable observable = mServerApi_admin.modify(userModify);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }


    /**
     * 更新结算信息
     *
     * @param bankAuth
     */
    public Observable<Object> updateSettleBankInfo(BodyBindSettleBankInfo bankAuth) {
        // updateSettleBankInfo and bindSettleBankInfo take the same BodyBindSettleBankInfo. Which
        // one is called decides which endpoint receives it.
        Observable observable = mServerApi_admin.updateSettleBankInfo(bankAuth);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 绑定结算信息
     *
     * @param bankAuth
     */
    public Observable<Object> bindSettleBankInfo(BodyBindSettleBankInfo bankAuth) {
        // The bind variant of the settlement call, with the same body type as the update.
        Observable observable = mServerApi_admin.bindSettleBankInfo(bankAuth);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 获取结算信息
     */
    public Observable<WithdrawBankInfoBean> getSettleBankInfo() {
        // Current settlement information, unwrapped to WithdrawBankInfoBean.
        Observable observable = mServerApi_admin.getSettleBankInfo();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<WithdrawBankInfoBean>());
    }

    /**
     * 绑定授权并登录
     */
    public Observable<Object> authLoginBind(BodyAuthLoginBind bodyAuthLoginBind) {
        // BodyAuthLoginBind is also the body type wxUnbind sends.
        Observable observable = mServerApi_admin.authLoginBind(bodyAuthLoginBind);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 查询我的所有绑定关系
     */
    public Observable<String> bindList() {
        // All binding relations come back as one String for the caller to parse.
        Observable observable = mServerApi_admin.bindList();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<String>());
    }

    /**
     * 授权相关绑定
     */
    public Observable<Object> authBind(BodyAuthBind bodyAuthBind) {
        // Authorization-related binding, with BodyAuthBind as the body.
        Observable observable = mServerApi_admin.authBind(bodyAuthBind);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 解绑微信
     */
    public Observable<Object> wxUnbind(BodyAuthLoginBind bodyAuthLoginBind) {
        // Reuses BodyAuthLoginBind, the body type of authLoginBind, on the unbind endpoint.
        Observable observable = mServerApi_admin.wxUnbind(bodyAuthLoginBind);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 解绑支付宝
     *
     * @param bodyZfbUnBind
     */
    public Observable<Object> zfbUnbind(BodyZfbUnBind bodyZfbUnBind) {
        // Unbinding uses its own body type, BodyZfbUnBind.
        Observable observable = mServerApi_admin.zfbUnbind(bodyZfbUnBind);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 获取客服
     */
    public Observable<BankContactBean> selectBankSign() {
        // Contact data is unwrapped to BankContactBean.
        Observable observable = mServerApi_admin.selectBankSign();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<BankContactBean>());
    }
    /**************************tb*****************************/
    /**
     * 淘宝绑定
     */
    public Observable<Object> tbBind(BodyTbDict bodySubmit) {
        // The parameter is named bodySubmit but is a BodyTbDict, and it is forwarded as is.
        Observable observable = mServerApi_admin.tbBind(bodySubmit);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 淘宝授权URL
     */
    public Observable<Object> tbAuth() {
        // The authorization URL is returned as Object, not String, unlike jdAuth.
        Observable observable = mServerApi_admin.tbAuth();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 字典
     *
     * @param hashMap
     */
    public Observable<String> dict(BodyDict hashMap) {
        // The parameter is named hashMap but is a BodyDict; the result is a raw String.
        Observable observable = mServerApi_admin.dict(hashMap);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<String>());
    }

    /**
     * 获取提现列表
     *
     * @param hashMap
     */
    public Observable<CommonListBean<WithDrawalBean>> withDrawalList(HashMap<String, Object> hashMap) {
        // The map is forwarded unchanged as the request for a paged CommonListBean of
        // WithDrawalBean.
        Observable observable = mServerApi_admin.withDrawalList(hashMap);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<CommonListBean<WithDrawalBean>>());
    }


    /**
     * 获取提现信息
     *
     * @param bodyWithDetail
     */
    public Observable<String> withDrawalDetail(BodyWithDetail bodyWithDetail) {
        // Withdrawal detail comes back as a String.
        Observable observable = mServerApi_admin.withDrawalDetail(bodyWithDetail);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<String>());
    }


    /**
     * 退出登录
     */
    public Observable<Object> logout() {
        // The only call made through mServerApi_user, so it uses the user base URL with FastJson
        // decoding.
        Observable observable = mServerApi_user.logout();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }


    /**
     * 提现
     *
     * @param bodyWithDraw
     */
    public Observable<Object> withDraw(BodyWithDraw bodyWithDraw) {
        // The withdrawal request is sent through the admin proxy; the reply is unwrapped to
        // Object.
        Observable observable = mServerApi_admin.withDraw(bodyWithDraw);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 明细统计
     */
    public Observable<DetailCountBean> detailCount() {
        // Detail counts, with no parameters.
        Observable observable = mServerApi_admin.detailCount();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<DetailCountBean>());
    }


    /**
     * 查询入驻记录
     *
     * @param bodyEnterRecord
     */
    public Observable<RevenueAccountBean> enterRecordList(BodyEnterRecord bodyEnterRecord) {
        // BodyEnterRecord selects the records, and the reply is unwrapped to RevenueAccountBean.
        Observable observable = mServerApi_admin.enterRecordList(bodyEnterRecord);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<RevenueAccountBean>());
    }

    /**
     * 查询结算明细
     *
     * @param hashMap
     */
    public Observable<CommonListBean<SettleDetailsBean>> settleDetails(HashMap<String, Object> hashMap) {
        // Settlement details are filtered by the map as given and return a paged list.
        Observable observable = mServerApi_admin.settleDetails(hashMap);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<CommonListBean<SettleDetailsBean>>());
    }


    /**
     * 订单跳转详情
     *
     * @param bodyJump
     */
    public Observable<OrderJumpBean> jumpDetail(BodyJump bodyJump) {
        // BodyJump identifies the order, and the reply is unwrapped to OrderJumpBean.
        Observable observable = mServerApi_admin.jumpDetail(bodyJump);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<OrderJumpBean>());
    }

    /**
     * 粉丝统计
     */
    public Observable<FansStatBean> myFansStat() {
        // Fan statistics take no request body.
        Observable observable = mServerApi_admin.myFansStat();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<FansStatBean>());
    }

    /**
     * 粉丝列表
     *
     * @param bodyFansList
     */
    public Observable<CommonListBean<FansBean>> userFansList(BodyFansList bodyFansList) {
        // Paged fan list for the filters in BodyFansList.
        Observable observable = mServerApi_admin.userFansList(bodyFansList);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<CommonListBean<FansBean>>());
    }


    /**
     * 粉丝收益信息
     */
    public Observable<FansDetailBean> userFansInfo() {

        // No parameters. Compare userFansDetail, which takes BodyFansDetail and returns
        // FansDetail.
        Observable observable = mServerApi_admin.userFansInfo();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<FansDetailBean>());
    }

    /**
     * 粉丝收益明细
     *
     * @param bodyFansDetail
     */
    public Observable<FansDetail> userFansDetail(BodyFansDetail bodyFansDetail) {
        // Fan income detail for the entry named in bodyFansDetail.
        Observable observable = mServerApi_admin.userFansDetail(bodyFansDetail);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<FansDetail>());
    }

    /**
     * 提现配置
     */
    public Observable<ConfigBean> withDrawConfig() {
        // Withdrawal config goes through the login proxy, so LoginConverterFactory decodes it even
        // though the call sits among admin calls.
        Observable observable = mServerApi_login.withDrawConfig();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<ConfigBean>());
    }

    /**
     * 获取模块
     */
    public Observable<List<ModuleBean>> appModules(BodyModule bodyModule) {
        // The module list for BodyModule comes from the normal proxy.
        Observable observable = mServerApi_normal.appModules(bodyModule);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<List<ModuleBean>>());
    }

    /**
     * 获取标记
     */
    public Observable<String> getFlag() {
        // The flag comes back as a String.
        Observable observable = mServerApi_admin.getFlag();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<String>());
    }

    /**
     * 设置标记
     *
     * @param bodySetFlag
     */
    public Observable<Object> setFlag(BodySetFlag bodySetFlag) {
        // BodySetFlag carries the new flag value.
        Observable observable = mServerApi_admin.setFlag(bodySetFlag);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 会员详情
     */
    public Observable<MemberCenterBean> memberCenter() {
        // Member-center data, unwrapped to MemberCenterBean.
        Observable observable = mServerApi_admin.memberCenter();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<MemberCenterBean>());
    }

    /**
     * 获取自定义邀请码
     */
    public Observable<CustomInviteCode> getCustomInviteCode() {
        // The current custom invite code, unwrapped to CustomInviteCode.
        Observable observable = mServerApi_admin.getCustomInviteCode();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<CustomInviteCode>());
    }

    /**
     * 修改自定义邀请码，返回码为"0"时成功
     *
     * @param customCode
     */
    public Observable<Boolean> updateCustomInviteCode(String customCode) {
        // A single-entry ArrayMap whose only key is customCode forms the request.
        Map<String, String> map = new ArrayMap<>();
        map.put("customCode", customCode);
        // The map goes straight to the admin proxy; no other field is added.
        Observable observable = mServerApi_admin.updateCustomInviteCode(map);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<String>() {
                    @Override
                    public String apply(HttpResult o) throws Exception {
                        // The data unwrapped by super.apply is discarded, but the call still runs
                        // HttpResultFuc's handling of o. If that throws, the subscriber gets
                        // onError instead of a code.
                        super.apply(o);
                        // The raw result code, not the data, moves on to the next map.
                        return o.code;
                    }
                })
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String code) throws Exception {
                        // For example, code "0" gives true, while "200" or null gives false.
                        // Calling equals on the literal means a null code cannot throw here.
                        return "0".equals(code);

                    }
                });
    }

    /**
     * 个性化推荐配置
     */
    public Observable<PushSetBean> personalRecommendation() {
        // Personal-recommendation settings, unwrapped to PushSetBean.
        Observable observable = mServerApi_admin.personalRecommendation();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<PushSetBean>());
    }

    /**
     * 默认排序(V2)
     */
    public Observable<List<HomeTitleBean>> sortDefaultv2(BodyDefault bd) {
        // Same body and result type as sortDefault, but on the v2 route.
        Observable observable = mServerApi_normal.sortDefaultV2(bd);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<List<HomeTitleBean>>());
    }

    /**
     * 默认排序
     */
    public Observable<List<HomeTitleBean>> sortDefault(BodyDefault bd) {
        // Default sort titles for BodyDefault, unwrapped to a List of HomeTitleBean.
        Observable observable = mServerApi_normal.sortDefault(bd);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<List<HomeTitleBean>>());
    }

    /**
     * 我的订单列表
     *
     * @param hashMap
     */
    public Observable<CommonListBean<OrderListBean>> orderList(HashMap<String, String> hashMap) {
        // The order-list map takes String values only and is forwarded unchanged.
        Observable observable = mServerApi_admin.orderList(hashMap);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<CommonListBean<OrderListBean>>());
    }

    /**
     * 订单类型
     */
    public Observable<String> orderType() {
        // Order types come back as a String.
        Observable observable = mServerApi_admin.orderType();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<String>());
    }

    /**
     * 我的收藏列表
     */
    public Observable<CommonListBean<NewCollectionBean>> collectList(BodyCollect bodyCollect) {
        // Paged favourites filtered by BodyCollect.
        Observable observable = mServerApi_admin.collectList(bodyCollect);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<CommonListBean<NewCollectionBean>>());
    }

    /**
     * 我的足迹列表
     */
    public Observable<CommonListBean<NewTracksBean>> footprintList(CommonPage commonPage) {
        // CommonPage supplies the paging for the footprint list.
        Observable observable = mServerApi_admin.footprintList(commonPage);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<CommonListBean<NewTracksBean>>());
    }

    /**
     * 删除足迹
     *
     * @param bodyDelCollection
     */
    public Observable<Object> footprintDel(BodyDelCollection bodyDelCollection) {
        // footprintDel and collectDel both take BodyDelCollection. Only the endpoint decides
        // whether a footprint or a favourite is removed.
        Observable observable = mServerApi_admin.footprintDel(bodyDelCollection);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 删除收藏
     *
     * @param bodyDelCollection
     */
    public Observable<Object> collectDel(BodyDelCollection bodyDelCollection) {
        // Removes favourites with the same body type as footprintDel.
        Observable observable = mServerApi_admin.collectDel(bodyDelCollection);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 获取可收藏平台列表
     */
    public Observable<List<DictDataBean>> getCollectPlatforms() {
        // HttpResultFuc is bypassed here, so no result code is examined. data is cast straight to
        // String and parsed as a JSON array, and a non-String data raises ClassCastException,
        // which reaches the subscriber as onError.
        Observable observable = mServerApi_admin.getCollectPlatforms();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<HttpResult, List<DictDataBean>>() {
                    @Override
                    public List<DictDataBean> apply(HttpResult httpResult) {
                        // For example, data "[{...},{...}]" yields a list of two DictDataBean
                        // objects built by fastjson.
                        return JSON.parseArray((String) (httpResult.data), DictDataBean.class);
                    }
                });
    }

    /**
     * 收藏商品，返回数据为对象时取其id
     *
     * @param bodyCollectionAdd
     */
    public Observable<Object> collection(BodyCollectionAdd bodyCollectionAdd) {
        // Worked cases for the mapping below: data {"id":42} emits 42, {"name":"x"} emits "", and
        // a plain string such as "ok" passes through unchanged.
        Observable observable = mServerApi_admin.collection(bodyCollectionAdd);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>() {
                    @Override
                    public Object apply(HttpResult httpResult) throws Exception {
                        // A fastjson JSONObject is reduced to its "id" as an Integer. RxJava may
                        // not emit null, so a null result or a missing id becomes "". Any other
                        // value is emitted unchanged.
                        Object data = super.apply(httpResult);
                        if (data == null) {
                            return "";
                        }
                        if (data instanceof com.alibaba.fastjson.JSONObject) {
                            Integer id = ((com.alibaba.fastjson.JSONObject) data).getInteger("id");
                            return id != null ? id : "";
                        } else {
                            return data;
                        }
                    }
                });
    }

    /**
     * 添加足迹
     *
     * @param bodyCollectionAdd
     */
    public Observable<Object> fetchFootAddData(BodyCollectionAdd bodyCollectionAdd) {
        // Adding a footprint reuses BodyCollectionAdd, the body type of collection, but the result
        // is not reduced to an id.
        Observable observable = mServerApi_admin.fetchFootAddData(bodyCollectionAdd);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 修改密码
     *
     * @param updatePassword
     */
    public Observable<Object> pwdModify(BodyUpdatePassword updatePassword) {
        // The password change is sent as BodyUpdatePassword without the RSA wrapper the login
        // calls use.
        Observable observable = mServerApi_admin.pwdModify(updatePassword);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 验证手机号
     *
     * @param bodyPhoneVerify
     */
    public Observable<Object> phoneVerify(BodyPhoneVerify bodyPhoneVerify) {
        // phoneVerify and phoneModify take the same BodyPhoneVerify; only the endpoint differs.
        Observable observable = mServerApi_admin.phoneVerify(bodyPhoneVerify);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 修改手机号
     *
     * @param bodyPhoneVerify
     */
    public Observable<Object> phoneModify(BodyPhoneVerify bodyPhoneVerify) {
        // The modify step shares its body type with phoneVerify.
        Observable observable = mServerApi_admin.phoneModify(bodyPhoneVerify);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 邀请好友
     *
     * @param bodyInvite
     */
    public Observable<InviteFriendBean> invite(BodyInvite bodyInvite) {
        // Invite data is unwrapped to InviteFriendBean.
        Observable observable = mServerApi_admin.invite(bodyInvite);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<InviteFriendBean>());
    }

    /**
     * 绑定邀请码
     *
     * @param bodyBindCode
     */
    public Observable<Object> bindInvitationCode(BodyBindCode bodyBindCode) {
        // BodyBindCode carries the invitation code to bind.
        Observable observable = mServerApi_admin.bindInvitationCode(bodyBindCode);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /********************************************  消息中心start  *********************************************/

    /**
     * 消息中心—标记已读
     *
     * @param bodyMessageId
     */
    public Observable<Object> msgRead(BodyMessageId bodyMessageId) {
        // Marks the messages named in BodyMessageId as read.
        Observable observable = mServerApi_admin.msgRead(bodyMessageId);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 消息中心—删除消息
     *
     * @param bodyMessageId
     */
    public Observable<Object> deleteMessageById(BodyMessageId bodyMessageId) {
        // Deletes messages using the same BodyMessageId type as msgRead.
        Observable observable = mServerApi_admin.deleteMessageById(bodyMessageId);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 消息中心—一键已读
     *
     * @param bodyMessage
     */
    public Observable<Object> oneClick(BodyMessage bodyMessage) {
        // Marks all messages read, using BodyMessage rather than BodyMessageId.
        Observable observable = mServerApi_admin.oneClick(bodyMessage);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }


    /**
     * 消息中心—获取消息未读消息数
     */
    public Observable<String> getUnReadCount() {
        // A new SourceModel from its no-argument constructor is sent on each call; the count comes
        // back as a String.
        Observable observable = mServerApi_admin.getUnReadCount(new SourceModel());
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<String>());
    }

    /**
     * 消息中心—获取消息列表
     *
     * @param bodyMessageList
     */
    public Observable<CommonListBean<MessageListBean>> msgList(BodyMessageList bodyMessageList) {
        // Paged message list for the filters in BodyMessageList.
        Observable observable = mServerApi_admin.msgList(bodyMessageList);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<CommonListBean<MessageListBean>>());
    }

    /********************************************  消息中心end  *********************************************/

    /********************************************  创建任务  *********************************************/
    public Observable<Object> taskFinish(BodyTask bodyTask) {
        // Reports a task as finished with BodyTask; the reply is unwrapped to Object.
        Observable observable = mServerApi_admin.taskFinish(bodyTask);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 身份证ocr识别
     */
    public Observable<IdCardOcrBean> idCardOcr(String base64, String face) {
        // face is not sent in the request; the fixed type "01" goes in BodyFileOcr. face is only
        // used below to pick which key under data holds the result.
        Observable observable = mServerApi_admin.ocr(new BodyFileOcr(base64, "01"));
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<String>())
                .map(new Function<String, IdCardOcrBean>() {
                    @Override
                    public IdCardOcrBean apply(String response) throws Exception {
                        // The response is JSON whose "Data" field is itself JSON text, so it is
                        // parsed a second time. A missing key makes org.json throw JSONException,
                        // which RxJava delivers as onError.
                        String data = new JSONObject(response).getString("Data");
                        // The path read is Data, then data, then the object under the face key,
                        // then its data string. For example, with face "front" the value comes
                        // from data.front.data.
                        String data1 = new JSONObject(data).getJSONObject("data").getJSONObject(face).getString("data");
                        // The innermost string is parsed by fastjson into IdCardOcrBean.
                        return JSON.parseObject(data1, IdCardOcrBean.class);
                    }
                });
    }


    /**
     * 银行卡片ocr识别
     */
    public Observable<BankCardOcrBean> bankCardOcr(String base64) {
        // Same OCR endpoint as idCardOcr, with type "02" and no face argument.
        Observable observable = mServerApi_admin.ocr(new BodyFileOcr(base64, "02"));
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<String>())
                .map(new Function<String, BankCardOcrBean>() {
                    @Override
                    public BankCardOcrBean apply(String response) throws Exception {
                        // As with ID cards, Data holds JSON text and needs a second parse.
                        String data = new JSONObject(response).getString("Data");
                        // The bank-card result has no per-face level: data is read directly under
                        // the parsed Data object.
                        String data1 = new JSONObject(data).getString("data");
                        return JSON.parseObject(data1, BankCardOcrBean.class);
                    }
                });
    }


    /**
     * 找回密码
     */
    public Observable<Object> getPassword(BodyGetPassword bodyGetPassword) {
        // Password recovery through the admin proxy, sent without the RSA wrapper.
        Observable observable = mServerApi_admin.getPassword(bodyGetPassword);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

    /**
     * 实名认证
     */
    public Observable<Object> IDAuth(BodyAuth bodySubmit) {
        // BodyAuth carries the real-name data, and the reply is unwrapped to Object.
        Observable observable = mServerApi_admin.IDAuth(bodySubmit);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFuc<Object>());
    }

}
