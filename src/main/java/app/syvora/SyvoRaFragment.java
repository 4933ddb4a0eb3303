/*
 * Hosts a web page in a WebView and bridges it to native features. Once the view exists,
 * AccountManager supplies the "jsRankList" address, which loadUrl turns into the home origin and
 * loads. That origin then gates two things: script calls the fragment pushes into the page, and
 * the "Android" JavaScript interface, JsAction. Through JsAction the page asks for authorization
 * dialogs, app info, history navigation, poster sharing, clipboard copies and launches of other
 * apps or activities. EventBus is registered in initViews and unregistered in onDestroy, and
 * login-refresh events resend the stored token and key to the page.
 */
package app.syvora;

import android.Manifest;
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
import androidx.fragment.app.FragmentActivity;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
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

import app.jus.Actions;
import app.jus.SessionManager;
import app.base.BaseFragment;
import i.m.b.account.AccountManager;
import app.dialog.AuthDialog;
import app.dialog.MapDialog;
import app.share.ShareHelper;
import app.support.SupportManager;
import app.util.DeviceUtils;
import app.util.JsonUtils;
import app.util.ViewUtilsKt;
import i.m.b.navigation.NavigationHelper;
import app.dialog.LoadingDialog;
import app.lib.common.util.DeviceInfo;
import common.util.PreferenceUtils;
import app.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.ExplainScope;
import framework.core.module.params.ParamSource;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * DESC:本地生活
 **/

public class SyvoRaFragment extends BaseFragment {

    public AMapLocationClient locationClient = null;

    private ImageView backButton;
    private TextView titleView;
    private LinearLayout navBar;
    private WebView webView;
    private LoadingDialog progressDialog;
    private MapDialog shareDialog;
    private boolean isFirstLoad = true;
    /**
     * Scheme and host of the last non-empty URL given to loadUrl. isHomeOrigin compares against
     * it, so every origin check fails until loadUrl has run once.
     */
    private Uri homeUri;
    /**
     * Last URL the WebView started loading. It is written on the main thread by loadUrl and
     * onPageStarted and read by JsAction, which runs on a WebView background thread; volatile
     * makes the newest value visible there.
     */
    private volatile String pageUrl;


    /**
     * Takes no arguments, because the page address comes later from requestLocationRank rather
     * than from a Bundle.
     */
    public static SyvoRaFragment newInstance() {
        SyvoRaFragment fragment = new SyvoRaFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Exceptions from initViews are printed and swallowed, so the view is returned even if
        // setup stopped partway. Code that touches webView later relies on initViews having found
        // it.
        View view = inflater.inflate(com.torlatec.jus.R.layout.fragment_local_life, container, false);
        try {
            initViews(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here rather than in onCreateView because loadUrl needs webView, which
        // initViews assigns.
        requestLocationRank();
    }

    // 获取配置后加载排行页面
    private void requestLocationRank() {
        // A detached fragment has no context, and then nothing is loaded. Otherwise AccountManager
        // decides when the callback with the parameter source runs.
        Context context = getContext();
        if (context == null) {
            return;
        }
        AccountManager.INSTANCE.initialize(context, false, params -> loadRankPage(context, params));
    }

    private void loadRankPage(Context context, ParamSource params) {
        // The address is read under the key "jsRankList" and NavigationHelper builds the final URL
        // with the flag true. If the result is empty, loadUrl ignores it and nothing is shown.
        String url = params.get("jsRankList");
        loadUrl(NavigationHelper.INSTANCE.buildWebUrl(context, url, true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus is unregistered and the chrome client detached before destroy, so no later
        // event or progress callback reaches the destroyed WebView.
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.destroy();
        }
    }

    /**
     * Runs on the main thread, so it may read webView.getUrl directly. Only ACTION_REFRESH_LOGIN
     * is handled, and only while the shown page is on the home origin. The stored user_token and
     * aes_key are then sent to the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        if (TextUtils.equals(Actions.ACTION_REFRESH_LOGIN, message.type)) {
            if (!isOnHomeOrigin()) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", PreferenceUtils.getString("user_token"));
            jsonObject.put("key", PreferenceUtils.getString("aes_key"));
            // The JSON is wrapped in single quotes inside a javascript: URL, so the page's
            // getLoginInfoFromApp receives it as one string argument. fastjson's JSONObject does
            // not promise a key order.
            String script = "javascript:getLoginInfoFromApp('" + jsonObject.toString() + "')";
            webView.loadUrl(script);
        }
    }

    /**
     * Reads the URL the WebView shows now, which is only allowed on the main thread; JsAction
     * checks pageUrl instead.
     */
    private boolean isOnHomeOrigin() {
        return isHomeOrigin(webView.getUrl());
    }

    /**
     * Two URLs match when their scheme and host are equal ignoring case; port and path are not
     * compared. For example, with a home of https on host h, a page at HTTPS on host H matches and
     * one at http on host h does not. A null home or a null URL always gives false.
     */
    private boolean isHomeOrigin(String url) {
        if (homeUri == null || url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return homeUri.getHost() != null
                && homeUri.getHost().equalsIgnoreCase(uri.getHost())
                && homeUri.getScheme() != null
                && homeUri.getScheme().equalsIgnoreCase(uri.getScheme());
    }

    /**
     * Holds the image decoded by the latest handleShare call that carried a comma-containing link.
     * Types 1, 2 and 3 use whatever is stored here.
     */
    private Bitmap shareBitmap;

    /**
     * A link with a comma is treated as a PNG data URL. Its prefix is stripped and the rest is
     * base64-decoded and redrawn. Type "1" and type "2" call ShareHelper.shareImage with true and
     * false respectively. Type "3" requests storage permissions and saves to the gallery. A null
     * type returns after any decoding, and other types do nothing.
     */
    private void handleShare(JSONObject jsonObject) {
        if (!TextUtils.isEmpty(jsonObject.getString("link"))) {
            if (jsonObject.getString("link").contains(",")) {
                Bitmap bitmap = JsonUtils.decodeBase64Bitmap(jsonObject.getString("link").replace("data:image/png;base64,", ""));
                // Drawing onto a new ARGB_8888 bitmap of the same width and height yields a
                // mutable copy with an alpha channel, whatever config the decoded image had.
                shareBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(shareBitmap);
                canvas.drawColor(Color.TRANSPARENT); // 填充透明色作为底色
                canvas.drawBitmap(bitmap, 0, 0, null); // 绘制原始图片
            }
        }
        String type = jsonObject.getString("type");
        if (type == null) {
            return;
        }
        switch (type) {
            case "1":
                ShareHelper.shareImage(mActivity, "", "", shareBitmap, true, shareListener);
                break;
            case "2":
                ShareHelper.shareImage(mActivity, "", "", shareBitmap, false, shareListener);
                break;

        }

        // The tip dialog stays up for the whole permission flow and is dismissed in the result
        // callback, whether or not everything was granted.
        if ("3".equals(type)) {
            LoadingDialog tipDialog = new LoadingDialog(mActivity);
            tipDialog.show();
            tipDialog.setTitleAndMessage("存储/相册权限说明", "我们需要获取存储/相册权限，用于分享使用");
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(ExplainScope rationaleRequest, List<String> permissions, boolean isRequest) {
                            rationaleRequest.showRequestReasonDialog(
                                    permissions,
                                    "需要您同意以下权限才能正常使用",
                                    "确定",
                                    "取消"
                            );
                        }
                    })
                    .onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(ForwardScope deniedRequest, List<String> noGrantedList) {
                            String message = "我们需要获取存储/相册权限，用于分享使用；" +
                                    "否则，你将无法正常使用本应用该功能\n设置路径：设置->应用-> + " +
                                    getResources().getString(R.string.app_name) +
                                    " + ->权限";
                            deniedRequest.showForwardToSettingsDialog(noGrantedList, message, "确定", "取消");
                        }
                    })
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean isAllGranted, List<String> grantedList, List<String> deniedList) {
                            tipDialog.dismiss();
                            if (isAllGranted) {
                                // Saves shareBitmap as it stands, whether it was decoded in this
                                // call or an earlier one.
                                JsonUtils.saveBitmapToGallery(mActivity, shareBitmap);
                            } else {
                                ToastUtils.showToast("请先同意权限请求方可操作");
                            }
                        }
                    });
        }

    }

    /**
     * Entry point for the posterShare action. It must run on the main thread because handleShare
     * shows dialogs and requests permissions, which is why JsAction posts it through
     * runOnUiThread.
     */
    private void sharePoster(JSONObject jsonObject) {
        handleShare(jsonObject);
    }


    /**
     * The isRegistered check avoids EventBus's duplicate-registration exception if the view is
     * built again. After that it finds the views, configures the WebView and exposes this fragment
     * to page scripts as "Android".
     */
    @SuppressLint("JavascriptInterface")
    private void initViews(View view) throws Exception {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        backButton = view.findViewById(com.torlatec.jus.R.id.ab_back);
        titleView = view.findViewById(com.torlatec.jus.R.id.ab_title);
        navBar = view.findViewById(com.torlatec.jus.R.id.layout);
        webView = view.findViewById(com.torlatec.jus.R.id.wv_webView);
        progressDialog = new LoadingDialog(requireContext());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only steps back within the WebView history; on the first page a tap does
                // nothing.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultFontSize(16);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // This overrides the SINGLE_COLUMN set above: TEXT_AUTOSIZING from KITKAT on, NORMAL
        // before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content, with the WebView
            // deciding which kinds.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //android 自带的两个字段  一个是是否设置支持缩放  一个是是否显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons stay hidden.
        webSettings.setDisplayZoomControls(false);
        // 设置背景透明
        webView.setBackgroundResource(android.R.color.transparent);
        // Alpha 0 on the background drawable keeps the WebView see-through, so the layout behind
        // it shows until the page paints.
        webView.getBackground().setAlpha(0);
        // 添加JavaScript接口
        webView.addJavascriptInterface(this, "Android");
        // The bar starts hidden; only the page's scrollShowNavBar action changes its visibility,
        // and the scroll listener below only changes colours and alpha.
        navBar.setVisibility(View.GONE);
        // 监听WebView的滚动事件
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 根据滚动距离设置背景透明度
                if (scrollY <= 0) {
                    // Zero and any negative scroll count as the top. Only the background is
                    // cleared here, and the title and back button keep their last alpha.
                    navBar.setBackgroundColor(Color.argb(0, 0, 0, 0)); // 完全透明
                } else if (scrollY > 0 && scrollY < 180) {
                    // Alpha grows linearly over the first 180 pixels. scrollY 90 gives
                    // (90/180)*255 = 127.5, truncated to 127, and scrollY 179 gives 253. The title
                    // and back button stay invisible until 180 is reached.
                    int alpha = (int) ((scrollY / 180f) * 255);
                    navBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255)); // 渐变透明度
                    titleView.setAlpha(0);
                    backButton.setAlpha(0);
                } else {
                    navBar.setBackgroundColor(Color.argb(255, 255, 255, 255)); // 完全不透明
                    titleView.setTextColor(Color.parseColor("#333333"));
                    backButton.setAlpha(1);
                    titleView.setAlpha(1);
                }
            }
        });
    }

    /* 重写点击返回监听事件 */
    @Override
    public boolean onBackPressed() {
        // True only when the WebView consumed the press by going back. It is false before
        // initViews has assigned webView and on the first history entry, leaving the press to the
        // caller.
        boolean result = webView != null && webView.canGoBack();
        if (result) {
            webView.goBack();
        }
        return result;
    }

    /**
     * Sets the home origin and pageUrl, installs new chrome and view clients, then loads. A later
     * call replaces both clients and moves the home origin to the new URL. A null or empty URL is
     * ignored and the previous origin stays. It must run on the main thread after initViews.
     */
    public void loadUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        homeUri = Uri.parse(url);
        pageUrl = url;
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The dialog is shown on every progress update below 100 and dismissed at 100, so
                // show is called once per update during a load.
                if (newProgress == 100) {
                    progressDialog.dismiss();
                } else {
                    progressDialog.show();
                }
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The received page title goes into the nav bar title, which becomes readable once
                // the scroll listener restores its alpha.
                titleView.setText(title);

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {

            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Updating pageUrl as each page starts makes JsAction check the page now loading
                // rather than the first URL. After navigating to another host, the bridge calls
                // are ignored.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (null != handler) {
                    // The user is given no choice: the load just stops on any certificate error.
                    handler.cancel();//证书错误时停止加载页面
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // http and https links stay in this WebView. Any other scheme goes to the system
                // as an ACTION_VIEW intent, and true keeps the WebView from loading it. If parsing
                // or starting the activity throws, for example when no app handles the scheme,
                // false lets the WebView try the URL itself.
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return false;
                    } else {
                        //调用外部应用
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
            }


        });
        // Loading comes after both clients are set so they receive every callback for the first
        // page.
        webView.loadUrl(url);
    }

    /**
     * Invoked from page scripts on a WebView background thread, so UI work is posted with
     * runOnUiThread. Calls are ignored unless pageUrl shares scheme and host with the home URL.
     * The argument is a JSON string whose actionTag selects the action, and unknown tags do
     * nothing.
     */
    @JavascriptInterface
    @SuppressLint("ResourceType")
    public void JsAction(String action) throws JSONException {
        if (!isHomeOrigin(pageUrl)) {
            return;
        }
        JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(action);
        String action_event = jsonObject.getString("actionTag");
        switch (action_event) {
            case "authorization":
                // Types PDD and TB show an AuthDialog with codes 60001 and 60002. Its action runs
                // onJdAuthClick or loginTaobao, and any other type shows nothing.
                switch (jsonObject.getString("type")) {
                    case "PDD":
                        mActivity.runOnUiThread(() -> new AuthDialog(mActivity, "60001", () -> onJdAuthClick()).show());
                        break;
                    case "TB":
                        mActivity.runOnUiThread(() -> new AuthDialog(mActivity, "60002", () -> loginTaobao()).show());
                        break;
                }
                break;
            case "locationAuth":
                // Opens the system app-details screen for the package named here, where the user
                // can change permissions such as location.
                Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri mUri = Uri.fromParts("package", "com.torlatec.jus", null);
                mIntent.setData(mUri);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                break;
            case "getAppInfo":
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = new JSONObject();
                        // The model has spaces and colons removed before joining. For example,
                        // model "A B:C", system S and version V give android_ABC_S_version:V.
                        // appVersion repeats V alone.
                        jsonObject.put("deviceType", "android_" + DeviceInfo.getDeviceModel().replaceAll(" ", "").replaceAll(":", "") + "_" + DeviceInfo.getSystemVersion() + "_version:" + SessionManager.VERSION_NAME);
                        jsonObject.put("appVersion", SessionManager.VERSION_NAME);
                        webView.loadUrl("javascript:getAppVersionInfoFromApp('" + jsonObject.toString() + "')");

                    }
                });
                break;
            case "userLoginStatusChanged":
                // 登录态变更
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the page's msg, closes SupportManager and clears the session
                        // before navigating, so the first tab is reached logged out.
                        ToastUtils.showToast(jsonObject.getString("msg"));
                        SupportManager.close(getContext());
                        SessionManager.getInstance().clearSession();
                        FragmentActivity currentActivity = requireActivity();
                        // If the host is MainActivity, it switches tabs in place. Otherwise
                        // MainActivity is started with tab_index 0, and CLEAR_TOP with SINGLE_TOP
                        // reuses an instance already in the task.
                        if (currentActivity instanceof MainActivity) {
                            ((MainActivity) currentActivity).resetToFirstTab();
                        } else {
                            Intent intent = new Intent(mActivity, MainActivity.class);
                            intent.putExtra("tab_index", 0);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mActivity.startActivity(intent);
                        }
                        // The logout event is posted before the login-refresh event, so
                        // subscribers see them in that order.
                        EventBus.getDefault().post(new EventMessage(Actions.ACTION_LOGOUT, ""));
                        EventBus.getDefault().post(new EventMessage("action_refresh_login", ""));
                    }
                });

                break;
            case "jsClose":
            // Both tags only step back in WebView history; on the first page nothing happens.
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
            case "scrollShowNavBar":
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // isShow true shows the bar and false hides it. The scroll listener never
                        // changes visibility on its own.
                        if (jsonObject.getBoolean("isShow")) {
                            navBar.setVisibility(View.VISIBLE);
                        } else {
                            navBar.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case "jsGoodsDetail":
                // Passes goodsId, platform and shareUrl from the message plus two empty strings;
                // this call is not posted to the main thread.
                CommodityDetailActivity.start(mActivity, jsonObject.getString("goodsId"), jsonObject.getString("platform"), jsonObject.getString("shareUrl"), "", "");
                break;
            case "groupBuyGoodsDetail":
                // The third argument is always empty, and mtPlatform, bizLine and listTopicId fall
                // back to empty strings when absent.
                CommodityNewDetailActivity.start(mActivity, jsonObject.getString("goodsId"), jsonObject.getString("platform"), "",
                        jsonObject.getString("mtPlatform") == null ? "" : jsonObject.getString("mtPlatform"),
                        jsonObject.getString("bizLine") == null ? "" : jsonObject.getString("bizLine"),
                        jsonObject.getString("listTopicId") == null ? "" : jsonObject.getString("listTopicId"));
                break;
            case "posterShare":
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sharePoster(jsonObject);
                    }
                });

                break;
            case "openThirdApp":
                // DY, PDD, MT and WPH first check that the listed package is installed; if not,
                // they toast and return from JsAction. They then open link with ACTION_VIEW, as
                // the default branch does, and only print any failure. TB goes through
                // AlibcTrade.openByUrl and JD through openJdPage.
                switch (jsonObject.getString("type")) {
                    case "DY":
//抖音
                        //判断是否安装APP
                        if (!DeviceUtils.isAppInstalled(mActivity, "com.ss.android.ugc.aweme")) {
                            showToast("请先下载并安装抖音APP");
                            return;
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(jsonObject.getString("link"));
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "TB":
//淘宝
                        AlibcShowParams alibcShowParams = new AlibcShowParams();
                        alibcShowParams.setBackUrl("tbopenYOUR_APP_KEY");
                        // A fresh WebViewClient and WebChromeClient are handed to AlibcTrade, so
                        // none of this fragment's client logic applies to that page.
                        AlibcTrade.openByUrl(mActivity, "", jsonObject.getString("link"), null, new WebViewClient(), new WebChromeClient(), alibcShowParams, null, null, new AlibcTradeCallback() {
                            @Override
                            public void onFailure(int code, String msg) {
                            }

                            @Override
                            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                            }
                        });
                        break;
                    case "JD":
//京东
                        openJdPage(jsonObject.getString("link"));
                        break;
                    case "PDD":
//拼多多
                        if (!DeviceUtils.isAppInstalled(mActivity, "com.xunmeng.pinduoduo")) {
                            ToastUtils.showToast("请先下载并安装拼多多APP");
                            return;
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(jsonObject.getString("link"));
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "MT":
//美团
                        //判断是否安装APP
                        if (!DeviceUtils.isAppInstalled(mActivity, "com.sankuai.meituan")) {
                            showToast("请先下载并安装美团APP");
                            return;
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(jsonObject.getString("link"));
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "WPH":
//唯品会
                        //判断是否安装APP
                        if (!DeviceUtils.isAppInstalled(mActivity, "com.achievo.vipshop")) {
                            showToast("请先下载并安装唯品会APP");
                            return;
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(jsonObject.getString("link"));
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        break;
                    default:
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(jsonObject.getString("link"));
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;

            case "copy":
                // Copies the text field through ViewUtilsKt; nothing is reported back to the page.
                String text = jsonObject.getString("text");
                ViewUtilsKt.copyToClipboard(mActivity, text);
                break;
            case "redirect":
                // isNative true becomes "1" and false becomes "0", passed with url to
                // MyCommonWebJDPageActivity.
                String isNative = "0";
                if (jsonObject.getBoolean("isNative")) {
                    isNative = "1";
                }
                MyCommonWebJDPageActivity.start(mActivity, isNative, jsonObject.getString("url"));
                break;

        }

    }

    /**
     * Opens link through KeplerApiManager's web-view service with default attach parameters and
     * 5000 as the last argument. Status codes sent to the listener are not acted on.
     */
    private void openJdPage(String link) throws JSONException {
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        OpenAppAction tt = new OpenAppAction() {
            @Override
            public void onStatus(int statusCode) {

            }
        };
        KeplerApiManager.getWebViewService().openJDUrlPage(link, keplerAttachParameter, mActivity, tt, 5000);
    }

    /**
     * The Unit return type lets it serve as the AuthDialog action. On a successful AlibcLogin it
     * binds the account with the session's topAuthCode, or toasts when that code is empty.
     */
    private Unit loginTaobao() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
                Session session = AlibcLogin.getInstance().getSession();
                if (!TextUtils.isEmpty(session.topAuthCode)) {
                    bindTbAccount(session.topAuthCode);
                } else {
                    ToastUtils.showToast("未获取到淘宝授权参数");
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
        return null;
    }


    /**
     * Adapts the AuthDialog action to authorizeJd; the null return value carries nothing.
     */
    private Unit onJdAuthClick() {
        authorizeJd();
        return null;
    }

    private void authorizeJd() {
        // The request goes through ProgressSubscriber built with true. Only success is handled
        // here with a toast, and other outcomes are left to ProgressSubscriber.
        RequestClient.getInstance().auth().subscribe(new ProgressSubscriber<AuthBean>(mActivity, true) {
            @Override
            public void onNext(AuthBean result) {
                ToastUtils.showToast("授权成功");
            }
        });
    }

    private void bindTbAccount(String code) {
        // Sends the authorization code wrapped in BodyTbDict; the ProgressSubscriber here is built
        // with false, unlike the one in authorizeJd.
        RequestClient.getInstance().tbBind(new BodyTbDict(code)).subscribe(new ProgressSubscriber<Object>(mActivity, false) {
            @Override
            public void onNext(Object result) {
                ToastUtils.showToast("授权成功");
            }
        });
    }

    /**
     * Passed to every ShareHelper.shareImage call; only errors and cancellation produce a toast.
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

}
