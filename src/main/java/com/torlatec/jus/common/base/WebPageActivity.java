/*
 * Shows one web page in a WebView, opened through start with the URL and a nav-bar flag as intent
 * extras. onCreate inflates the layout, then initView reads the extras, binds the toolbar views
 * and sets up the WebView and its JavaScript bridge, and then loadWebPage installs the clients and
 * loads the URL. The chrome client drives the loading dialog and the toolbar title and answers
 * page permission requests. The view client keeps http and https links inside the WebView and
 * passes other schemes to the system. Back presses step through the WebView history before the
 * activity closes, and onDestroy tears the WebView down.
 */
package com.torlatec.jus.common.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import com.torlatec.jus.R;
import com.torlatec.jus.common.api.ProgressSubscriber;
import com.torlatec.jus.common.api.RequestClient;
import com.torlatec.jus.common.model.BodyTbDict;
import com.torlatec.jus.tabmain.home.commodity.model.AuthBean;

import app.dialog.AuthDialog;
import app.util.HtmlUtils;
import i.m.b.navigation.NavigationHelper;

import app.dialog.LoadingDialog;
import app.util.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;

/**
 * 注意：如果使用webview,则一定要注意其 JS 接口所带来的安全问题！！！。
 */
public class WebPageActivity extends MyBaseActivity{
    private WebView webView;
    private ValueCallback<Uri> filePathCallback = null;
    private ValueCallback<Uri[]> filePathCallbacks = null;
    private ImageView backButton;
    private TextView titleView;
    private LinearLayout webLayout;
    private LoadingDialog progressDialog;
    private String linkUrl;
    private String navBarFlag;

    private ImageView closeButton;

    private AuthDialog pageHelper;
    private Boolean enabled = true;

    /**
     * A null context returns without launching anything; the extra keys "linkUrl" and "useNavBar"
     * must match the ones initView reads back.
     */
    public static void start(Context context,String useNavBar,String oepnWebUrl) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra("linkUrl", oepnWebUrl);
        intent.putExtra("useNavBar",useNavBar);
        context.startActivity(intent);
    }
    /** 获取webView 视图*/
    public static WebView getWebView(WebPageActivity webPageActivity) {
        // These static accessors let the anonymous listeners and clients reach this activity's
        // fields; they return whatever initView assigned, so they give null if called before
        // initView.
        return webPageActivity.webView;
    }
    /** 获取 title 视图*/
    public static TextView getTitleView(WebPageActivity webPageActivity) {
        return webPageActivity.titleView;
    }
    /** 获取 加载中 视图*/
    public static LoadingDialog getProgressDialog(WebPageActivity webPageActivity) {
        return webPageActivity.progressDialog;
    }

    /**
     * 授权 页面 对接后台
     */
    private void requestAuth() {
        RequestClient.getInstance().auth().subscribe(new ProgressSubscriber<AuthBean>(context,true) {

            @Override
            public void onNext(AuthBean helpBean) {
                ToastUtils.show("授权成功");
            }
        });
    }
    /** 淘宝账号绑定 <p> 底层接口采用后台接口*/
    private void bindTbAccount(String token) {
        RequestClient.getInstance().tbBind(new BodyTbDict(token)).subscribe(new ProgressSubscriber<Object>(context,false) {

            @Override
            public void onNext(Object o) {
                ToastUtils.show("授权成功");
            }
        });
    }

    /**
     * Needs initView to have run first, since webView and linkUrl are set there; an empty or null
     * linkUrl returns before any client is installed, leaving the page blank.
     */
    private void loadWebPage() {
        if (TextUtils.isEmpty(linkUrl)) return;
        /**
         * webView 提供支持对 web页面输入内容(usb, 弹出键盘...调用摄像头等)的回调
         */
        webView.setWebChromeClient(new WebChromeClient(){
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]>
                    filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Page origins for which isAppUrl returns false are denied at once, without asking
                // the user for any runtime permission.
                if (!NavigationHelper.INSTANCE.isAppUrl(request.getOrigin().toString())) {
                    request.deny();
                    return;
                }
                // All five Android permissions are requested together, and the explain and
                // settings dialogs come up when the user has refused some of them.
                PermissionX.init(WebPageActivity.this)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE)
                        .onExplainRequestReason((request1, permissions, shouldRequest) -> request1.showRequestReasonDialog(permissions, "需要您同意以下权限才能正常使用", "确定", "取消"))
                        .onForwardToSettings((request2, permissions) -> request2.showForwardToSettingsDialog(permissions, "我们需要获取相机权限，录制、sd卡等权限，用于H5刷脸；否则，你将无法正常使用本应用该功能\n" + "设置路径：设置->应用-> + " + getResources().getString(R.string.app_name) + " + ->权限", "确定", "取消"))
                        .request((allGranted, granted, denied) -> {
                            // The page's request is granted with exactly the resources it asked
                            // for, but only when every permission was granted and the SDK is above
                            // LOLLIPOP, so API 22 and later.
                            if (allGranted) {
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                    request.grant(request.getResources());
                                    request.getOrigin();
                                }
                            } else {
                                showToast("请先同意权限请求方可操作");
                            }
                        });
            }

            /**
             * 显示加载进度
             * @param view
             * @param newProgress 0-100 int
             */

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 keeps the dialog shown, so a page reporting 10, 40, then 100
                // shows it on the first two calls and dismisses it on the last.
                if (newProgress == 100) {
                    getProgressDialog(WebPageActivity.this).dismiss();
                } else {
                    //显示加载进度
                    getProgressDialog(WebPageActivity.this).show();
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar title follows the page's own title element, so it updates whenever
                // the page reports a new title.
                getTitleView(WebPageActivity.this).setText(title);
            }
        });

        /**
         * 重写 web页面点击事件，及加载事件
         */
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler aborts the load of any resource whose certificate fails,
                // instead of going on with it.
                if (handler != null){
                    handler.cancel();
                }

            }



            /**
             * 处理 请求链接
             * @param view 加载 页面
             * @param url 跳转链接
             * @return true为不执行加载，false为执行加载
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Only the scheme prefix is checked, so "http:" and "https:" links stay in
                    // this WebView while every other scheme goes to the branch below.
                    if(url.startsWith("http:") || url.startsWith("https:") ) {
                        view.loadUrl(url);
                        return false;
                    }
                    // Otherwise allow the OS to handle it
                    else {
                        // Other schemes, such as tel: or custom app links, are handed to whatever
                        // installed app handles ACTION_VIEW for that URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }

                } catch (Exception e){
                    // Any failure here, such as startActivity finding no app for the URI, returns
                    // false rather than crashing the activity.
                    return false;
                }
            }
        });
        // The first load happens only after both clients are in place, so its progress, title and
        // link events go through the handlers above.
        webView.loadUrl(linkUrl);
    }

    /**
     * Runs before loadWebPage and fills every view field the clients use; it also exposes this
     * activity to page scripts under the name "Android", where only methods annotated with
     * JavascriptInterface can be called.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        // Either extra may be null when the activity is started without going through start.
        linkUrl = getIntent().getStringExtra("linkUrl");
        navBarFlag = getIntent().getStringExtra("useNavBar");
        backButton = findViewById(R.id.ab_back);
        titleView = findViewById(R.id.ab_title);
        webLayout = findViewById(R.id.layoutWeb);
        progressDialog = new LoadingDialog(this);
        // The toolbar back button behaves like the hardware back key: it steps back in the page
        // history and closes the activity only when there is no history left.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getWebView(WebPageActivity.this).canGoBack()){
                    getWebView(WebPageActivity.this).goBack();
                }
                else {
                    finish();
                }
            }
        });
        webView = findViewById(R.id.webView);
        // JS api配置
        WebSettings settings = webView.getSettings();
        // The default font size is in CSS pixels and applies only where the page sets no size of
        // its own.
        settings.setDefaultFontSize (16);
        // 设置支持 JS
        settings.setJavaScriptEnabled(true);

        /**
         * 关闭 appCache
         */
        settings.setAppCacheEnabled(false);

        /**
         * 不使用缓存 只从网络加载
         */
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        /**
         * 是否(关闭)不 加载网页上的图片
         *
         */
        settings.setBlockNetworkImage(false);
        /**
         * true 禁止加载网络资源
         */
        settings.setBlockNetworkLoads(false);
        /**
         * 页面的编码格式
         */
        settings.setDefaultTextEncodingName("UTF-8");

        /**
         * 解决 页面铺满屏幕
         */
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A wide viewport together with overview mode zooms out the page's declared width so that
        // it fits the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        /**
         * 是否支持H5 本地缓存
         */
        settings.setDomStorageEnabled(true);

        // This branch replaces the SINGLE_COLUMN value set above, so on KitKat and later
        // TEXT_AUTOSIZING is the algorithm in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            //4.4以上 文字自适应屏幕
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }else {
            // KITKAT 以下 普通
           settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
// 允许加载 http与https混合的页面 只限于api 21以上使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some insecure http subresources, such as
            // images, while still blocking others, such as scripts.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Pinch zoom stays enabled while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The transparent background with alpha 0 lets the layout behind the WebView show through
        // until the page paints its own background.
        webView.setBackgroundResource(android.R.color.transparent);
        webView.getBackground().setAlpha(0);



        //js 和 android 互调接口
        webView.addJavascriptInterface(WebPageActivity.this,"Android");
    }
    /**
     * 加载 H5 源代码 进 webView
     * @param htmlContent 源代码
     */
    private void loadHtmlContent(String htmlContent) {
        if (TextUtils.isEmpty (htmlContent)) {
            htmlContent = "暂无内容";
        }
        htmlContent = HtmlUtils.wrapHtml(htmlContent);
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because initView looks up the views by id, and
        // initView in turn has to run before loadWebPage.
        setContentView(R.layout.activity_my_web_view);
        setToolbarTitle("");
        initView();
       loadWebPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the chrome client stops later progress and title callbacks from reaching this
        // activity's dialog and title view. Loading empty content before destroy clears the
        // current page first.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.destroy();
        }
    }

    /**
     * 拦截返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; otherwise the default handling
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs refreshList in the current page each time the activity comes back from being
        // stopped; it has an effect only if that page defines a global refreshList function.
        webView.loadUrl("javascript:refreshList()");
    }

    //js 和 android 互调接口
    @JavascriptInterface
    public void getLocationFromApp(){

    }
}
