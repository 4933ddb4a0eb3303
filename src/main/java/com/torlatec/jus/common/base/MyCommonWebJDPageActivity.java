/*
 * Hosts a web page in a WebView, with the URL and the nav-bar mode passed in as Intent extras by
 * start, and lets that page drive native features through a JavaScript bridge named "Android".
 * onCreate reads the extras and configures the WebView in initViews, then initWebView installs the
 * chrome and view clients and loads the URL. The view client records each started page URL in
 * pageUrl. JsAction checks that URL, parses the page's JSON message and dispatches on its
 * actionTag to navigation, app launches, sharing, platform authorization, copying and native
 * screens, and passes any other tag to the tutorial bridge. Taobao authorization chains login,
 * account binding and logout through callbacks.
 */
package com.torlatec.jus.common.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.jus.Actions;
import com.torlatec.jus.R;
import com.torlatec.jus.common.api.ProgressSubscriber;
import com.torlatec.jus.common.api.RequestClient;
import com.torlatec.jus.common.model.BodyTbDict;
import com.torlatec.jus.common.model.EventMessage;
import app.share.ShareHelper;
import app.util.ViewUtilsKt;
import app.util.DeviceUtils;
import app.util.HtmlUtils;
import app.dialog.AuthDialog;
import app.dialog.ClipboardDialog;
import app.dialog.GoodsDialog;
import app.dialog.LoadingDialog;
import app.dialog.WebShareDialog;
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity;
import com.torlatec.jus.tabmain.home.commodity.CommodityNewDetailActivity;
import com.torlatec.jus.tabmain.home.commodity.model.AuthBean;
import com.torlatec.jus.tabmain.home.search.SearchActivity;
import com.torlatec.jus.tabmine.invitfriends.InviteFriendsActivity;
import com.torlatec.jus.wechat.WeChatHelper;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.gyf.immersionbar.ImmersionBar;
import app.util.ToastUtils;
import app.jus.webbridge.H5TutorialBridge;
import i.m.b.navigation.NavigationHelper;
import com.permissionx.guolindev.PermissionX;

import kotlin.Unit;

import org.json.JSONException;

public class MyCommonWebJDPageActivity extends MyBaseActivity {
    private String linkUrl, useNavBar;
    private ImageView backButton, navImage;
    private TextView titleView;
    private LinearLayout webLayout;
    private GoodsDialog permissionHelper;
    private ClipboardDialog authHelper;
    private ValueCallback<Uri> fileCallback = null;
    private ValueCallback<Uri[]> fileCallbacks = null;
    private LoadingDialog loadingDialog;
    private Boolean navBarVisible = true;
    private WebView webView;
    private LoadingDialog permissionDialog;
    private AuthDialog pendingDialog;
    /**
     * Set by the share dialog choice, true for onWechatShare and false for onCircleShare, and
     * passed unchanged to ShareHelper as its boolean argument.
     */
    private boolean permissionGranted = false;
    /**
     * Attached to the WebView in initViews, given every actionTag that JsAction does not match,
     * and detached in onDestroy.
     */
    private final H5TutorialBridge tutorialBridge = new H5TutorialBridge(this);
    /**
     * URL of the page now loading, seeded with linkUrl before the first load and replaced in
     * onPageStarted; JsAction ignores every message unless this passes NavigationHelper.isAppUrl.
     */
    private String pageUrl;

    /**
     * A navigateType of "0" hides the top bar layout; any other value, including null, shows it. A
     * null or empty url leaves the page blank, because initWebView skips all setup.
     */
    public static void start(Context context, String navigateType, String url) {
        Intent intent = new Intent(context, MyCommonWebJDPageActivity.class);
        intent.putExtra("linkUrl", url);
        intent.putExtra("useNavBar", navigateType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // setContentView must come before initViews, which looks up views, and initViews must come
        // before initWebView, which needs linkUrl and webView.
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_common_web_jd_view);
        setToolbarTitle("");
        initViews();
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        linkUrl = getIntent().getStringExtra("linkUrl");
        useNavBar = getIntent().getStringExtra("useNavBar");
        permissionDialog = new LoadingDialog(mContext);
        backButton = findViewById(R.id.ab_back);
        titleView = findViewById(R.id.ab_title);
        webLayout = findViewById(R.id.layoutWeb);
        loadingDialog = new LoadingDialog(this);

        // Back steps through WebView history first and closes the screen only when no history is
        // left; webView is read when clicked, after its assignment below.
        backButton.setOnClickListener(view -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });

        webView = findViewById(R.id.commercialWebview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultFontSize(16);
        webSettings.setJavaScriptEnabled(true);
        // With the app cache off and LOAD_NO_CACHE, every load goes to the network.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // On all versions this is replaced by the version check below: TEXT_AUTOSIZING from API 19
        // on, NORMAL before that.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page still load some HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Clearing the background and setting its alpha to 0 lets the layout behind show through
        // transparent pages.
        webView.setBackgroundResource(android.R.color.transparent);
        webView.getBackground().setAlpha(0);
        // Exposes this activity's methods marked @JavascriptInterface, here only JsAction, to page
        // script as window.Android.
        webView.addJavascriptInterface(this, "Android");
        tutorialBridge.attach(webView);

        if (android.text.TextUtils.equals(useNavBar, "0")) {
            webLayout.setVisibility(View.GONE);
        } else {
            webLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化H5
     */
    private void initWebView() {
        // With no URL, neither client is installed and nothing is loaded.
        if (!TextUtils.isEmpty(linkUrl)) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The shared loading dialog stays shown for any progress below 100 and is
                    // dismissed only at exactly 100.
                    if (newProgress == 100) {
                        getLoadingDialog(MyCommonWebJDPageActivity.this).dismiss();
                    } else {
                        getLoadingDialog(MyCommonWebJDPageActivity.this).show();
                    }
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // The page's document title replaces the toolbar title set empty in onCreate.
                    getTitleView(MyCommonWebJDPageActivity.this).setText(title);
                }

                @Override
                public void onPermissionRequest(final PermissionRequest permissionRequest) {
                    // Camera and microphone requests from any origin that isApp URL rejects are
                    // denied at once, before any runtime permission prompt.
                    if (!NavigationHelper.INSTANCE.isAppUrl(permissionRequest.getOrigin().toString())) {
                        permissionRequest.deny();
                        return;
                    }
                    // PermissionX asks for the five runtime permissions, shows a reason dialog
                    // when the user can still be asked, and a go-to-settings dialog when a
                    // permission can no longer be requested.
                    PermissionX.init(MyCommonWebJDPageActivity.this)
                            .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                            .onExplainRequestReason((explainScope, permissions, isFirst) -> explainScope.showRequestReasonDialog(permissions, "需要您同意以下权限才能正常使用", "确定", "取消"))
                            .onForwardToSettings((forwardScope, permissions) -> forwardScope.showForwardToSettingsDialog(permissions, "我们需要获取相机权限，录制、sd卡等权限，用于H5刷脸；否则，你将无法正常使用本应用该功能\n设置路径：设置->应用-> + " + MyCommonWebJDPageActivity.this.getResources().getString(R.string.app_name) + " + ->权限", "确定", "取消"))
                            .request((isGranted, permissions, deniedPermissions) -> {
                                if (isGranted) {
                                    // The web request is granted, with all the resources it asked
                                    // for, only when every runtime permission was given and the
                                    // device is above API 21.
                                    if (Build.VERSION.SDK_INT > 21) {
                                        permissionRequest.grant(permissionRequest.getResources());
                                        permissionRequest.getOrigin();
                                    }
                                } else {
                                    showToast("请先同意权限请求方可操作");
                                }
                            });
                }

                public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    return true;
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Keeps pageUrl in step with redirects and in-page navigation, so JsAction
                    // checks the page that is actually showing.
                    pageUrl = url;
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView webView, String str) {
                    super.onPageFinished(webView, str);
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    if (sslErrorHandler != null) {
                        // Any SSL error cancels the load, so pages with certificate problems are
                        // not shown.
                        sslErrorHandler.cancel();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                    try {
                        // http and https links stay in this WebView; any other scheme, such as
                        // tel:, goes to an ACTION_VIEW intent. If no app handles it, startActivity
                        // throws, the exception is swallowed and false is returned.
                        if (str.startsWith("http:") || str.startsWith("https:")) {
                            webView.loadUrl(str);
                            return false;
                        }

                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                        startActivity(i);
                        return true;
                    } catch (Exception e) {
                    }
                    return false;
                }
            });
            // Set before loadUrl so a bridge call arriving before onPageStarted is checked against
            // the starting URL.
            pageUrl = linkUrl;
            webView.loadUrl(linkUrl);
        }
    }


    /**
     * WebView calls this on a background thread, not the UI thread, so view changes below go
     * through runOnUiThread. The message is a JSON object with actionTag plus fields for that
     * action, for example {"actionTag":"copy","text":"abc"} puts abc on the clipboard.
     */
    @JavascriptInterface
    @SuppressLint("ResourceType")
    public void JsAction(String str) throws JSONException {
        if (!NavigationHelper.INSTANCE.isAppUrl(pageUrl)) {
            return;
        }
        JSONObject data = JSON.parseObject(str);
        String actionTag = data.getString("actionTag");
        switch (actionTag) {
            //取消/关闭
            case "navigationBack":
                // Steps back in WebView history if possible, otherwise closes the screen, matching
                // the toolbar back button.
                runOnUiThread(() -> {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                });
                break;

            //导航切换
            case "navcolor":
                runOnUiThread(() -> {
                    String color = data.getString("color");
                    // Sets the status bar to the page's "color" string with light icons and fits
                    // content below the system bars.
                    ImmersionBar.with(MyCommonWebJDPageActivity.this).statusBarColor(color).statusBarDarkFont(false).fitsSystemWindows(true).init();
                });
                break;

            //触底显示导航条
            case "scrollShowNavBar":
                // Lets the page show or hide the top bar layout, for example when it scrolls to
                // the bottom.
                runOnUiThread(() -> {
                        Boolean isShow = data.getBoolean("isShow");
                        if (isShow) {
                            webLayout.setVisibility(View.VISIBLE);
                        } else {
                            webLayout.setVisibility(View.GONE);
                        }
                });
                break;

            //点击跳转
            case "redirect":
                // Sets this screen's bar from isNative, then opens a new instance for the url;
                // isNative true passes "1" so the new page shows its bar, false passes "0" so it
                // hides it.
                runOnUiThread(() -> {
                        Boolean isNative = data.getBoolean("isNative");
                        if (isNative) {
                            webLayout.setVisibility(View.VISIBLE);
                        } else {
                            webLayout.setVisibility(View.GONE);
                        }
                        start(MyCommonWebJDPageActivity.this, isNative ? "1" : "0", data.getString("url"));
                });
                break;
            //打开第三方应用
            case "openThirdApp":
                // "type" picks the target app and "link" is the URL to open. For PDD and MT the
                // app's package is checked first, and a missing app ends with a toast. Launch
                // failures are only logged.
                String type = data.getString("type");
                switch (type){
                    case "PDD":
                        if (!DeviceUtils.isAppInstalled(mContext,"com.xunmeng.pinduoduo")) {
                            ToastUtils.show("请先下载并安装拼多多APP");
                            // This return leaves JsAction entirely, not just the inner switch.
                            return ;
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(data.getString("link"));
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "TB":
                        // Opens the link through the Alibc trade SDK with a fixed back-URL
                        // parameter; both result callbacks are empty, so the page hears nothing
                        // back.
                        final AlibcShowParams showParams = new AlibcShowParams();
                        showParams.setBackUrl("tbopen34957602");
                        AlibcTrade.openByUrl(this, "", data.getString("link"), null,
                                new WebViewClient(), new WebChromeClient(), showParams, null, null, new AlibcTradeCallback() {
                                    @Override
                                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                                    }

                                    @Override
                                    public void onFailure(int i, String s) {

                                    }
                                });
                        break;
                    case "JD":
                        openJdUrl(data.getString("link"));
                        break;
                    case "MT":
                        if (!DeviceUtils.isAppInstalled(mContext,"com.sankuai.meituan")) {
                            showToast("请先下载并安装美团APP");
                            return ;
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(data.getString("link"));
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(data.getString("link"));
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;

            //唤起微信小程序
            case "launchWxMiniProgram":
                // Hands the page's appId and path to WeChatHelper to open a mini program.
                String appId = data.getString("appId");
                WeChatHelper.launchMiniProgram(MyCommonWebJDPageActivity.this, data.getString("path"), appId);
                break;

            //分享
            case "shareMethod":
                // The dialog choice sets permissionGranted before checkStoragePermission, which
                // then reads "type", "title" and "link" from the same message.
                runOnUiThread(() -> {
                    Dialog dialog = new WebShareDialog(MyCommonWebJDPageActivity.this, new WebShareDialog.ShareListener() {
                        @Override
                        public void onWechatShare() {
                            permissionGranted = true;
                            checkStoragePermission(data);
                        }

                        @Override
                        public void onCircleShare() {
                            permissionGranted = false;
                            checkStoragePermission(data);
                        }
                    });
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                });
                break;

            //平台授权
            case "authorization":
                // JD shows an AuthDialog whose confirm runs authorize through
                // onAuthorizeRequested; TB shows one that starts the Taobao login; PDD and other
                // types do nothing. Both lambdas return Unit because AuthDialog takes a Kotlin
                // function.
                String authType = data.getString("type");
                runOnUiThread(() -> {
                    switch (authType) {
                        case "JD":
                            @SuppressLint("ResourceType") AuthDialog dialog = new AuthDialog(mContext, "60001", () -> {
                                onAuthorizeRequested();
                                return null;
                            });
                            dialog.show();
                            break;
                        case "TB":
                            new AuthDialog(mContext, "60002", () -> loginTaobao()).show();
                            break;
                        case "PDD":

                            break;
                    }
                });
                break;

            //复制
            case "copy":
                String copyText = data.getString("text");
                ViewUtilsKt.copyToClipboard(mContext, copyText);
                break;

            //团购商品详情
            case "groupBuyGoodsDetail":
                CommodityNewDetailActivity.start(mContext, data.getString("goodsId"), data.getString("platform"), data.getString("shareUrl"), data.getString("mtPlatform"), data.getString("bizLine"), data.getString("listTopicId"));
                break;
            //搜索
            case "searchGoods":
                // Unlike the other fields, platform is read as an Integer here.
                SearchActivity.start(MyCommonWebJDPageActivity.this,data.getInteger("platform"));

                break;
            //商品详情
            case "jsGoodsDetail":
                CommodityDetailActivity.start(MyCommonWebJDPageActivity.this, data.getString("goodsId"), data.getString("platform"), data.getString("shareUrl"), "", "");
                break;
            // Same behaviour as navigationBack.
            case "jsClose":
                runOnUiThread(() -> {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                });
                break;

            //注销
            case "destroyAccount":
                // Clears the stored user, posts a logout EventMessage on EventBus for other
                // subscribers, and closes this screen.
                clearUserInfo();
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(Actions.ACTION_LOGOUT, ""));
                finish();
                break;

            case "openInvitePage":
                // 跳转到邀请好友页面
                launchActivity(InviteFriendsActivity.class);
                break;

            default:
                // Any unmatched actionTag goes to the tutorial bridge with the full parsed
                // message.
                tutorialBridge.handleAction(data);
                break;
        }
    }

    /**
     * When either storage permission is already granted, sharing starts at once. Otherwise an
     * explanation dialog is shown first and sharing still goes ahead without a request. onResume
     * dismisses that dialog when the user comes back.
     */
    private void checkStoragePermission(JSONObject data) {
        if (PermissionX.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE") || PermissionX.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            openShareDialog(data);
        } else {
            permissionDialog.showMessage("相册/存权限使用说明", "我们需要您的相册/存储权限，用于存储图片、视频内容、获取相册图片、视频进行内容发布");
            openShareDialog(data);
        }
    }

    private void openShareDialog(JSONObject data) {
        // "0" shares a web page and "1" a video; an empty type or any other value shares nothing.
        String shareType = data.getString("type");
        if (TextUtils.isEmpty(shareType)) {
            return;
        }
        switch (shareType) {
            case "0":
                // 网页
                ShareHelper.shareWebPage(MyCommonWebJDPageActivity.this, data.getString("title"), null, data.getString("link"), permissionGranted, shareListener);
                break;
            case "1":
                // 视频
                ShareHelper.shareVideo(MyCommonWebJDPageActivity.this, data.getString("title"), null, data.getString("link"), permissionGranted, shareListener);
                break;
        }
    }

    /**
     * Only error and cancel give the user feedback; start and success are silent.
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
     * Returns the text of the first clip item, or an empty string when the clipboard is empty or
     * that item has no text.
     */
    public String getClipboardText() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            CharSequence text = clipData.getItemAt(0).getText();
            if (!TextUtils.isEmpty(text)) {
                return text.toString();
            }
        }
        return "";
    }

    /**
     * Empty or null content is replaced by a placeholder message before HtmlUtils wraps it and
     * loads it with no base URL.
     */
    private void loadHtmlContent(String data) {
        String raw = data;
        if (TextUtils.isEmpty(raw)) raw = "暂无内容";
        String html = HtmlUtils.wrap(raw);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void authorize() {
        // Calls the auth endpoint through a ProgressSubscriber and shows a success toast on its
        // result; errors are left to ProgressSubscriber.
        RequestClient.getInstance().auth().subscribe(new ProgressSubscriber<AuthBean>(mContext, true) {
            @Override
            public void onNext(AuthBean response) {
                ToastUtils.show("授权成功");
            }
        });
    }

    private void bindTbAccount(String mCode) {
        // Sends the Taobao code to the backend, then ends the SDK login on both success and error,
        // so no Taobao session is kept after binding.
        RequestClient.getInstance().tbBind(new BodyTbDict(mCode)).subscribe(new ProgressSubscriber<Object>(mContext, false) {
            @Override
            public void onNext(Object response) {
                ToastUtils.show("授权成功");
                callLogoutTaobao(MyCommonWebJDPageActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callLogoutTaobao(MyCommonWebJDPageActivity.this);
            }
        });
    }

    /**
     * Static accessors give outside callers and the anonymous clients here read access to private
     * views and dialogs.
     */
    public static WebView getWebView(MyCommonWebJDPageActivity activity) {
        return activity.webView;
    }

    public static TextView getTitleView(MyCommonWebJDPageActivity activity) {
        return activity.titleView;
    }

    public static LoadingDialog getLoadingDialog(MyCommonWebJDPageActivity activity) {
        return activity.loadingDialog;
    }

    public static LinearLayout getWebLayout(MyCommonWebJDPageActivity activity) {
        return activity.webLayout;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Closes the storage explanation dialog from checkStoragePermission once the screen is
        // resumed, for example after returning from sharing.
        if (permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bridge is detached and the chrome client removed before the blank load and destroy,
        // so late callbacks do not reach the closing activity.
        tutorialBridge.detach();
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK: it goes back in WebView history while there is any, and
        // otherwise falls to the default handling, which closes the screen.
        if (i == 4 && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Confirm action of the JD AuthDialog.
     */
    private void onAuthorizeRequested() {
            authorize();
    }

    /**
     * Returns null as Unit so it fits the Kotlin function that AuthDialog expects. On login
     * success the session's topAuthCode is sent for binding; login failure is ignored.
     */
    private Unit loginTaobao() {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String nickName) {
                Session session = AlibcLogin.getInstance().getSession();
                // An empty topAuthCode stops the chain with a toast, and no binding or logout
                // follows.
                if (!TextUtils.isEmpty(session.topAuthCode)) {
                    bindTaobaoAccount(MyCommonWebJDPageActivity.this, session.topAuthCode);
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
     * Static wrappers let the anonymous callbacks and outside callers reach private instance
     * methods.
     */
    public static void bindTaobaoAccount(MyCommonWebJDPageActivity activity, String topAuthCode) {
        activity.bindTbAccount(topAuthCode);
    }

    public static void callLogoutTaobao(MyCommonWebJDPageActivity activity) {
        activity.logoutTaobao();
    }

    /**
     * Both logout callbacks are empty, so the logout result is not reported.
     */
    private void logoutTaobao() {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    /**
     * Opens the link through the Kepler web view service with empty attach parameters and a
     * listener that ignores status codes; 5 * 1000 gives 5000 as the last argument.
     */
    private void openJdUrl(String urlPath) throws JSONException {
        KeplerAttachParameter attach = new KeplerAttachParameter();
        OpenAppAction action = new OpenAppAction() {
            @Override
            public void onStatus(int i) {
            }
        };
        KeplerApiManager.getWebViewService().openJDUrlPage(urlPath, attach, this, action, 5 * 1000);
    }

    /**
     * Static entry to the share flow; set permissionGranted first, since openShareDialog passes it
     * on.
     */
    public static void runStorageAction(MyCommonWebJDPageActivity activity, JSONObject data) {
        activity.checkStoragePermission(data);
    }

    /**
     * Returns the value just assigned, so callers get back the same boolean they passed.
     */
    public static boolean setPermissionGranted(MyCommonWebJDPageActivity activity, boolean bool1) {
        return activity.permissionGranted = bool1;
    }
}
