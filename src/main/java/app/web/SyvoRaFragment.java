/*
 * Hosts a web page inside a WebView and connects it to native features through a JavaScript object
 * named "Android". onViewCreated calls fetchSyvoRa, which initializes AccountManager; its callback
 * builds the page URL and hands it to loadUrl. loadUrl records the page host in trustedHost and
 * installs the WebView clients. The page sends JSON commands to JsAction, which dispatches on
 * actionTag. Native results go back by loading javascript: URLs that call page functions such as
 * getLocationFromApp. trustedHost decides which links stay inside the WebView and whether
 * onMessageEvent sends the token. isLocationPending makes the first finished page load start the
 * location flow exactly once.
 */
package app.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jd.jdsdk.R;
import com.torlatec.jus.MainActivity;
import com.torlatec.jus.common.api.ProgressSubscriber;
import com.torlatec.jus.common.api.RequestClient;
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity;
import com.torlatec.jus.common.model.BodyTbDict;
import com.torlatec.jus.common.model.EventMessage;
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity;
import com.torlatec.jus.tabmain.home.commodity.CommodityNewDetailActivity;
import com.torlatec.jus.tabmain.home.commodity.model.AuthBean;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.dialog.LoadingDialog;
import app.lib.common.util.DeviceInfo;
import common.util.PreferenceUtils;
import app.util.ToastUtils;
import app.jus.Actions;
import app.jus.SessionManager;
import i.m.b.account.AccountManager;
import app.base.BaseFragment;
import app.share.ShareHelper;
import app.util.DeviceUtils;
import app.util.JsonUtils;
import app.util.ViewUtilsKt;
import app.dialog.AuthDialog;
import app.dialog.ConfirmCancelListener;
import app.dialog.MapDialog;
import i.m.b.navigation.NavigationHelper;
import app.support.SupportManager;
import framework.core.module.params.ParamSource;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 本地生活页面
 */
public class SyvoRaFragment extends BaseFragment implements AMapLocationListener {
    /**
     * Created in initViews for one fix per start, with address data. It is started only from the
     * grant branch of requestLocationPermission, and every fix arrives in onLocationChanged.
     */
    public AMapLocationClient locationClient = null;


    private ImageView backButton;
    private TextView titleView;
    private LinearLayout navLayout;
    /**
     * Shown on each progress update below 100 and dismissed at 100 by the WebChromeClient that
     * loadUrl installs. The poster-saving flow uses its own local dialog, not this one.
     */
    private LoadingDialog loadingDialog;//loading框
    /**
     * Stays null until initViews runs. onBackPressed checks for null, but the JS bridge and event
     * handlers assume initViews has already succeeded.
     */
    private WebView webView;

    /**
     * Confirm runs requestLocationPermission. Cancel sends the page the same failure payload that
     * a permission denial sends. Callers show it only when it is not already showing, so repeated
     * triggers never stack dialogs.
     */
    private MapDialog locationDialog;


    /**
     * Set only when a poster link contains a comma. Otherwise it keeps the bitmap from an earlier
     * call, which is null before the first decode. Both sharing and saving read this field.
     */
    private Bitmap shareBitmap;

    /**
     * Only failure and cancellation produce feedback, as a toast. Start and success events are
     * ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("分享取消");
        }
    };

    /**
     * 请求授权
     */
    private void requestAuth() {
        // Only onNext is overridden, so a success toast is the only local reaction. Every other
        // outcome is left to ProgressSubscriber's own methods.
        RequestClient.getInstance().auth()
                .subscribe(new ProgressSubscriber<AuthBean>(mActivity, true) {
                    @Override
                    public void onNext(AuthBean authBean) {
                        ToastUtils.show("授权成功");
                    }

                });
    }

    /**
     * Wraps the auth code in BodyTbDict for the bind request. The code comes from the login
     * session in onTbAuthClick, which calls this only when the code is non-empty.
     */
    private void bindTbAccount(String code) {
        RequestClient.getInstance().tbBind(new BodyTbDict(code))
                .subscribe(new ProgressSubscriber<Object>(mActivity, false) {
                    @Override
                    public void onNext(Object object) {
                        ToastUtils.show("授权成功");
                    }
                });

    }

    /**
     * Types "1" and "2" share the image and differ only in the boolean passed to ShareHelper. Type
     * "3" saves it to the gallery after a storage permission check. A null type returns before any
     * decoding. Any other type decodes the image but does nothing more.
     */
    private void sharePoster(JSONObject jsonObject) {
        String type = jsonObject.getString("type");
        if (type == null) return;
        // A data URL such as data:image/png;base64,<payload> contains a comma. Only that exact PNG
        // prefix is removed, so the decoder gets the bare payload. Any other prefix reaches the
        // decoder unchanged.
        if (!TextUtils.isEmpty(jsonObject.getString("link")) && jsonObject.getString("link").contains(",")) {
            //base64转bitmap
            String imgUrl = jsonObject.getString("link").replace("data:image/png;base64,", "");
            Bitmap bitmapImg = JsonUtils.decodeBase64Bitmap(imgUrl);
            //透明图片
            shareBitmap = Bitmap.createBitmap(bitmapImg.getWidth(), bitmapImg.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shareBitmap);
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(bitmapImg, 0, 0, null);
        }

        // A Java switch on a null String throws NullPointerException. The early return on a null
        // type prevents that here.
        switch (jsonObject.getString("type")) {
            case "1":
                ShareHelper.shareImage(
                        mActivity,
                        "",
                        "",
                        shareBitmap,
                        true,
                        shareListener);
                break;
            case "2":
                ShareHelper.shareImage(
                        mActivity,
                        "",
                        "",
                        shareBitmap,
                        false,
                        shareListener);

                break;
        }
        // Share types have already finished. Only "3" goes on to the permission request and
        // gallery save.
        if (!"3".equals(type)) return;

        // This local dialog hides the field of the same name. It shows the storage explanation
        // text while the request is pending and is dismissed in the result callback whether or not
        // permission is granted.
        final LoadingDialog loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.show();
        loadingDialog.setContent("存储/相册权限说明", "我们需要获取存储/相册权限，用于分享使用");

        // The explain-reason and forward-to-settings callbacks only supply dialog texts and button
        // labels. Saving happens only in the final result callback.
        PermissionX.init(this)
                .permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope request, List<String> permissions, boolean useSystemDialog) {
                        request.showRequestReasonDialog(permissions, "需要您同意以下权限才能正常使用", "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope request, List<String> permissions) {
                        request.showForwardToSettingsDialog(permissions,
                                "我们需要获取存储/相册权限，用于分享使用；否则，你将无法正常使用本应用该功能\n" +
                                        "设置路径：设置->应用-> + " + getResources().getString(R.string.app_name) + " + ->权限",
                                "确定",
                                "取消");
                    }


                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean success, List<String> grantPermission, List<String> deniedPermission) {
                        loadingDialog.dismiss();
                        if (success) {
                            // Saves whatever shareBitmap holds at that moment. That may be a
                            // bitmap from an earlier call if this link had no comma.
                            JsonUtils.saveBitmapToGallery(mActivity, shareBitmap);
                        } else {
                            ToastUtils.show("请先同意权限请求方可操作");
                        }
                    }
                });
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // On a grant, starts the one-shot location client, and the result then arrives in
        // onLocationChanged. On a denial, it reports failure to the page directly. It is also
        // called when permission is already held, and then it goes straight to the grant branch.
        PermissionX
                .init(requireActivity())
                .permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope request, List<String> permissions, boolean useSystemDialog) {
                        request.showRequestReasonDialog(permissions, "需要您同意以下权限才能正常使用", "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope request, List<String> permissions) {
                        request.showForwardToSettingsDialog(permissions,
                                "我们需要获取定位权限权限，用于获取位置信息；否则，你将无法正常使用本应用该功能\n" +
                                        "设置路径：设置->应用-> + " + getResources().getString(R.string.app_name) + " + ->权限",
                                "确定",
                                "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean success, List<String> grantPermission, List<String> deniedPermission) {
                        if (success) {
                            locationClient.startLocation();
                        } else {
                            // The fallback payload uses the strings "0.00" for the coordinates and
                            // an empty city. Real fixes from onLocationChanged put numbers there,
                            // so the page sees different JSON types in the two cases.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("success", false);
                            jsonObject.put("city", "");
                            jsonObject.put("longitude", "0.00");
                            jsonObject.put("latitude", "0.00");
                            jsonObject.put("deviceType", "android");
                            jsonObject.put("appVersion", SessionManager.VERSION_NAME);

                            // Waits 1000 ms, then calls the page's getLocationFromApp. The JSON
                            // text goes in as a single-quoted JavaScript string argument, which
                            // the page must parse itself.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String url = "javascript:getLocationFromApp('" + jsonObject.toString() + "')";
                                    webView.loadUrl(url);
                                }
                            }, 1000);

                        }
                    }
                });

    }

    /**
     * Must finish before loadUrl runs, because loadUrl and the WebView callbacks use webView,
     * loadingDialog, navLayout, titleView and locationDialog. onCreateView catches anything this
     * throws, and the view is returned partly set up.
     */
    @SuppressLint("JavascriptInterface")
    private void initViews(View view) throws Exception {


        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first. This lets a recreated view call initViews again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //创建对话框
        locationDialog = new MapDialog(requireContext(), new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                requestLocationPermission();
            }

            @Override
            public void onCancel() {
                // Produces the same failure JSON and the same 1000 ms delayed delivery as a
                // permission denial. The page therefore handles both refusals in one way.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("success", false);
                jsonObject.put("city", "");
                jsonObject.put("longitude", "0.00");
                jsonObject.put("latitude", "0.00");
                jsonObject.put("deviceType", "android");
                jsonObject.put("appVersion", SessionManager.VERSION_NAME);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String url = "javascript:getLocationFromApp('" + jsonObject.toString() + "')";
                        webView.loadUrl(url);
                    }
                }, 1000);
            }
        });
        // 状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        backButton = view.findViewById(com.torlatec.jus.R.id.ab_back);
        titleView = view.findViewById(com.torlatec.jus.R.id.ab_title);
        navLayout = view.findViewById(com.torlatec.jus.R.id.layout);

        webView = view.findViewById(com.torlatec.jus.R.id.wv_webView);
        //定位
        locationClient = new AMapLocationClient(requireContext());
        locationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);


        loadingDialog = new LoadingDialog(requireContext());

        // Only steps back within WebView history. On the first page, the button does nothing.
        backButton.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultFontSize(16);
        // JavaScript is required for the page to call the "Android" bridge and for the javascript:
        // URLs this class loads.
        webSettings.setJavaScriptEnabled(true);// 允许网页执行js
        //关闭webview中缓存
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setBlockNetworkImage(false);//是否加载网络图片 默认false
        webSettings.setBlockNetworkLoads(false);//是否允许加载网络资源 默认false
        webSettings.setDefaultTextEncodingName("UTF-8");//设置默认webview编码
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置布局 流式布局或反向流式布局
        webSettings.setUseWideViewPort(true);//使用web视图缩放
        webSettings.setLoadWithOverviewMode(true);//设置移动端适配
        webSettings.setDomStorageEnabled(true);//开启本地存储

        // KitKat and later use TEXT_AUTOSIZING; older versions use NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        //https http混合加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking all mixed content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setBuiltInZoomControls(true);//是否显示缩小放大按钮
        webSettings.setDisplayZoomControls(false);//是否隐藏缩小放大按钮
        // A transparent background with zero alpha lets the fragment's layout show through areas
        // of the page that have no background.
        webView.setBackgroundResource(android.R.color.transparent);
        webView.getBackground().setAlpha(0);
        // The page calls window.Android.JsAction(jsonText). From API 17, only methods annotated
        // with @JavascriptInterface are reachable from JavaScript.
        webView.addJavascriptInterface(this, "Android");
        // Hidden at first. After this, the page controls visibility through the scrollShowNavBar
        // action, while the scroll listener only changes the bar's colour and alpha.
        navLayout.setVisibility(View.GONE);


        // 根据滚动距离渐变导航栏
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 0) {
                    navLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
                } else if (scrollY > 0 && scrollY < 180) {
                    navLayout.setBackgroundColor(Color.argb((int) ((float) scrollY / 180 * 255), 255,255,255));
                    titleView.setAlpha(0f);
                    backButton.setAlpha(0f);
                } else {
                    navLayout.setBackgroundColor(Color.argb(255, 255,255,255));
                    titleView.setTextColor(Color.parseColor("#333333"));
                    backButton.setAlpha(1f);
                    titleView.setAlpha(1f);
                }
            }
        });


    }

    /**
     * Reached from the "PDD" authorization dialog. It runs the server auth request.
     */
    private Unit onJdAuthClick() {
        requestAuth();
        return null;
    }

    /**
     * Opens the Alibc login. On success, it reads topAuthCode from the login session and binds it,
     * or shows a toast if the code is empty. Login failure is ignored without any message.
     */
    private Unit onTbAuthClick() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                Session session = alibcLogin.getSession();
                if (!TextUtils.isEmpty(session.topAuthCode)) {
                    bindTbAccount(session.topAuthCode);
                } else {
                    ToastUtils.show("未获取到淘宝授权参数");
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
        return null;
    }

    /**
     * Reads the "syvoRa" parameter and builds a web URL from it through NavigationHelper. If the
     * URL comes back empty, loadUrl does nothing, and the page stays blank.
     */
    private void loadSyvoRa(Context context, ParamSource param) {
        String value = param.get("syvoRa");
        String url = NavigationHelper.INSTANCE.buildWebUrl(context, value, true);
        loadUrl(url);
    }

    public static SyvoRaFragment newInstance() {
        return new SyvoRaFragment();
    }

    // 跳转JD APP链接
    private void openJdUrl(String url) throws JSONException {
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        OpenAppAction openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(int status) {
            }
        };
        KeplerApiManager.getWebViewService().openJDUrlPage(url, keplerAttachParameter, mActivity, openAppAction, 5000);
    }

    /**
     * 本地生活
     */
    private void fetchSyvoRa() {
        // getContext returns null once the fragment is detached. Loading is then skipped, because
        // the callback would need a context to build the URL.
        Context applicationContext = getContext();
        if (applicationContext == null) {
            return;
        }
        // The page URL is built only when AccountManager calls back with its parameters. Nothing
        // is loaded until then.
        AccountManager.INSTANCE.initialize(applicationContext, false,
                param -> loadSyvoRa(applicationContext, param));
    }

    private void handlePosterShare(JSONObject jsonObject) {
        sharePoster(jsonObject);
    }

    /**
     * js交互
     * jsGoodsDetail
     * authorization
     * jsClose
     * navigationBack
     * scrollShowNavBar
     * redirect
     * groupBuyGoodsDetail
     * openThirdApp
     * locationAuth
     * locationRset
     * copy 复制
     * userLoginStatusChanged 用户认证状态改变
     * getAppInfo —— 获取应用信息
     * posterShare —— 海报分享
     */
    @SuppressLint("ResourceType")
    @JavascriptInterface
    public void JsAction(String content) throws JSONException {
        JSONObject jsonObject = JSON.parseObject(content);
        switch (jsonObject.getString("actionTag")) {
            case "scrollShowNavBar":
                //本地生活页面业务
                //需要根据滚动距离动态显示与隐藏
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page must send isShow. It decides only visibility, while the scroll
                        // listener keeps handling the bar's colour and alpha.
                        if (jsonObject.getBoolean("isShow")) {
                            navLayout.setVisibility(View.VISIBLE);
                        } else {
                            navLayout.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case "jsGoodsDetail":
                CommodityDetailActivity.start(
                        mActivity,
                        jsonObject.getString("goodsId"),
                        jsonObject.getString("platform"),
                        jsonObject.getString("shareUrl"),
                        "",
                        "");
                break;
            case "groupBuyGoodsDetail":
                // The optional fields mtPlatform, bizLine and listTopicId become empty strings
                // when absent, so the detail screen never receives null for them.
                CommodityNewDetailActivity.start(mActivity,
                        jsonObject.getString("goodsId"),
                        jsonObject.getString("platform"),
                        "",
                        jsonObject.getString("mtPlatform") == null ? "" : jsonObject.getString("mtPlatform"),
                        jsonObject.getString("bizLine") == null ? "" : jsonObject.getString("bizLine"),
                        jsonObject.getString("listTopicId") == null ? "" : jsonObject.getString("listTopicId")
                );
                break;

            case "authorization":
                mActivity.runOnUiThread(() -> {
                    // Only "TB" and "PDD" show an auth dialog. Any other type is ignored. Each
                    // dialog gets a fixed code string and a click action: the Alibc login for
                    // "TB", the server auth request for "PDD".
                    switch (jsonObject.getString("type")) {
                        case "TB":
                            AuthDialog tbAuth = new AuthDialog(mActivity, "60002", () -> onTbAuthClick());
                            tbAuth.show();
                            break;
                        case "PDD":
                            AuthDialog pddAuth = new AuthDialog(mActivity, "60001", () -> onJdAuthClick());
                            pddAuth.show();
                            break;
                    }
                });
                break;
            case "jsClose":
            // Both tags only step back in WebView history. Neither closes the fragment, and at the
            // first page nothing happens.
            case "navigationBack":
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        }
                    }
                });


                break;
            case "redirect":

                //跳转页面
                String type = "0";
                if (jsonObject.getBoolean("isNative")) {
                    type = "1";
                }
                MyCommonWebJDPageActivity.start(mActivity, type, jsonObject.getString("url"));

                break;
            case "openThirdApp":
                //跳转第三方打开页面所需的
                switch (jsonObject.getString("type")) {
                    case "JD":
                        openJdUrl(jsonObject.getString("link"));
                        break;
                    case "PDD":
                        if (!DeviceUtils.isAppInstalled(mActivity, "com.xunmeng.pinduoduo")) {
                            ToastUtils.show("请先下载并安装拼多多APP");
                            return;
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri uri = Uri.parse(jsonObject.getString("link"));
                            intent.setData(uri);
                            startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "WPH":
                        if (!DeviceUtils.isAppInstalled(mActivity, "com.achievo.vipshop")) {
                            showToast("请先下载并安装唯品会APP");
                            return;
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri uri = Uri.parse(jsonObject.getString("link"));
                            intent.setData(uri);
                            startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "MT":
                        if (!DeviceUtils.isAppInstalled(mActivity, "com.sankuai.meituan")) {
                            showToast("请先下载并安装美团APP");
                            return;
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri uri = Uri.parse(jsonObject.getString("link"));
                            intent.setData(uri);
                            startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "TB":
                        // Opens the link through AlibcTrade with plain WebView clients. Its
                        // success and failure callbacks are empty, so the page gets no result from
                        // this path.
                        AlibcShowParams alibcShowParams = new AlibcShowParams();
                        alibcShowParams.setBackUrl("tbopenYOUR_APP_KEY");
                        AlibcTrade.openByUrl(
                                mActivity,
                                "",
                                jsonObject.getString("link"),
                                null,
                                new WebViewClient(),
                                new WebChromeClient(),
                                alibcShowParams,
                                null,
                                null,
                                new AlibcTradeCallback() {
                                    @Override
                                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {


                                    }

                                    @Override
                                    public void onFailure(int i, String s) {

                                    }
                                });

                        break;
                    case "DY":
                        if (!DeviceUtils.isAppInstalled(mActivity, "com.ss.android.ugc.aweme")) {
                            showToast("请先下载并安装抖音APP");
                            return;
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri uri = Uri.parse(jsonObject.getString("link"));
                            intent.setData(uri);
                            startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri uri = Uri.parse(jsonObject.getString("link"));
                            intent.setData(uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

                break;
            case "locationAuth":
                // Opens the system app-details screen for the hard-coded package
                // "com.torlatec.jus" in a new task. This case is not wrapped in try, so a failed
                // start reaches the bridge caller.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", "com.torlatec.jus", null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case "locationRset":
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If either location permission is already held, requestLocationPermission
                        // goes straight to startLocation. Otherwise the explanation dialog is
                        // shown first, and only its confirm button asks for permission.
                        if (PermissionX.isGranted(requireContext(), "android.permission.ACCESS_FINE_LOCATION") || PermissionX.isGranted(requireContext(), "android.permission.ACCESS_COARSE_LOCATION")) {
                            requestLocationPermission();
                        } else {
                            //显示弹窗
                            if (!locationDialog.isShowing()) {
                                locationDialog.show();
                            }
                        }
                    }
                });

                break;
            case "copy":
                String text = jsonObject.getString("text");

                // 使用工具类复制文本到剪贴板
                ViewUtilsKt.copyToClipboard(mActivity, text);
                break;
            case "userLoginStatusChanged":
                // The steps run in order: show the page's message, refresh support state, clear
                // the session, and return to tab 0. Tab 0 is reached directly in MainActivity or
                // by starting it with CLEAR_TOP. The logout events are posted last, so subscribers
                // see the session already cleared.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(jsonObject.getString("msg"));
                        SupportManager.refresh(mActivity);
                        SessionManager.getInstance().clearSession();
                        if (mActivity instanceof MainActivity) {
                            ((MainActivity) mActivity).resetToFirstTab();
                        } else {
                            Intent superIntent = new Intent(mActivity, MainActivity.class);
                            superIntent.putExtra("tab_index", 0);
                            superIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mActivity.startActivity(superIntent);
                        }

                        EventBus.getDefault().post(new EventMessage(Actions.ACTION_LOGOUT, ""));
                        EventBus.getDefault().post( new EventMessage("action_refresh_login", ""));
                    }
                });


                break;
            case "getAppInfo":
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject json = new JSONObject();
                        // Spaces and colons are removed from the device name. For example, name
                        // "Model A:1" and system version "13" give "android_ModelA1_13_version:"
                        // followed by VERSION_NAME.
                        json.put("deviceType", "android" + "_" + DeviceInfo.getDeviceName().replaceAll(" ", "").replaceAll(":", "") + "_" + DeviceInfo.getSystemVersion() + "_" + "version:" + SessionManager.VERSION_NAME);
                        json.put("appVersion", SessionManager.VERSION_NAME);
                        webView.loadUrl("javascript:getAppVersionInfoFromApp('" + json.toString() + "')");
                    }
                });

                break;
            case "posterShare":

                // Moved to the main thread because sharing, the loading dialog and PermissionX all
                // need it.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handlePosterShare(jsonObject);

                    }
                });

                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean enable = webView != null && webView.canGoBack();
        if (enable) {
            webView.goBack();
        }
        return enable;
    }

    public void loadUrl(String url) {
        // A null or empty URL leaves the WebView, its clients and trustedHost unchanged. Each
        // non-empty call replaces trustedHost with the new URL's host and installs fresh clients.
        if (!TextUtils.isEmpty(url)) {
            trustedHost = Uri.parse(url).getHost();
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // show() is called on every progress update below 100, so the dialog reappears
                    // for each page and for later loads, until a load reaches 100.
                    if (newProgress == 100) {
                        loadingDialog.dismiss();
                    } else {
                        loadingDialog.show();
                    }
                    super.onProgressChanged(view, newProgress);

                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // The page title becomes the header text, which is visible once the page has
                    // scrolled at least 180 pixels.
                    titleView.setText(title);
                }

                public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {

                }

                @Override
                public void onPermissionRequest(PermissionRequest permissionRequest) {

                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                    return true;
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // isLocationPending is true only until the first page finishes. The location
                    // flow therefore starts after the page can receive getLocationFromApp, and
                    // never again on later loads.
                    if (isLocationPending) {
                        if (PermissionX.isGranted(requireContext(), "android.permission.ACCESS_FINE_LOCATION") ||
                                PermissionX.isGranted(requireContext(), "android.permission.ACCESS_COARSE_LOCATION")) {
                            // 已有权限，直接请求定位
                            requestLocationPermission();
                        } else {
                            //显示弹窗
                            if (!locationDialog.isShowing()) {
                                locationDialog.show();
                            }
                        }

                        isLocationPending = false; // 处理完成后重置标志
                    }
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load, so a page with an invalid
                    // certificate never displays.
                    if (handler != null) {
                        handler.cancel();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        if (!(url.startsWith("http:") || url.startsWith("https:")) || !isTrustedUrl(url)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                        view.loadUrl(url);
                    } catch (Exception e) {
                        // 无法打开的链接交给WebView处理
                    }
                    return false;
                }
            });
            webView.loadUrl(url);
        }
    }

    /**
     * Starts true so that the first onPageFinished runs the location flow. It is cleared there
     * after one use.
     */
    private boolean isLocationPending=true;

    /**
     * Set only by loadUrl. Until then it is null, so isTrustedUrl returns false for every URL.
     */
    private String trustedHost;

    /**
     * Requires an exact host match, so a subdomain such as "m.a.example" does not match
     * "a.example". A null URL or a URL with no host gives false.
     */
    private boolean isTrustedUrl(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && TextUtils.equals(host, trustedHost);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews needs the inflated view to find its children. A failure there is printed, and
        // the view is still returned, with setup incomplete.
        View view = inflater.inflate(com.torlatec.jus.R.layout.fragment_local_life, container, false);
        try {
            initViews(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews. Clearing the chrome client before destroy
        // stops progress and title callbacks from reaching views that are being torn down.
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.destroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        JSONObject jsonObject = new JSONObject();
        // Error code 0 marks a successful fix. City and coordinates are sent whatever the code,
        // with whatever values the location object holds, and are delivered after the same 1000 ms
        // delay as the failure payloads.
        if (aMapLocation.getErrorCode() == 0) {
            jsonObject.put("success", true);

        } else {
            jsonObject.put("success", false);
        }
        jsonObject.put("city", aMapLocation.getCity());
        jsonObject.put("longitude", aMapLocation.getLongitude());
        jsonObject.put("latitude", aMapLocation.getLatitude());
        jsonObject.put("deviceType", "android");
        jsonObject.put("appVersion", SessionManager.VERSION_NAME);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String url = "javascript:getLocationFromApp('" + jsonObject.toString() + "')";
                webView.loadUrl(url);
            }
        }, 1000);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the webView and dialogs exist by the time loadUrl is reached
        // through the AccountManager callback.
        fetchSyvoRa();
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. The token and key go to
     * getLoginInfoFromApp only when the type is ACTION_REFRESH_USER_AVATAR and the current page
     * host equals trustedHost. A null current URL fails that check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        //刷新TOKEN
        if (TextUtils.equals(Actions.ACTION_REFRESH_USER_AVATAR, eventMessage.type) && isTrustedUrl(webView.getUrl())) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", PreferenceUtils.getString("user_token"));
            jsonObject.put("key", PreferenceUtils.getString("aes_key"));
            String url = "javascript:getLoginInfoFromApp('" + jsonObject.toString() + "')";
            webView.loadUrl(url);
        }
    }
}
