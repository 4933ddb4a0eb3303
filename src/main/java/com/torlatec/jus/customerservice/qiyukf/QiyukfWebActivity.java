/*
 * Hosts a WebView that either loads a remote page from the intent's link URL or renders HTML
 * content passed in the intent, and connects the page's file inputs, camera, geolocation and
 * media-permission requests to native pickers and runtime permission prompts. A file request from
 * the page arrives in onShowFileChooser, and its callback is parked in filePathsCallback. A bottom
 * sheet or a permission step then starts a picker or camera activity, and onActivityResult hands
 * the chosen URIs back and clears the field. When a step is cancelled or denied,
 * resetFilePathCallbacks delivers null so the page's input is released. onCreate must run
 * initViewsAndSettings before setupWebView, because setupWebView reads the fields and views the
 * first method fills.
 */
package com.torlatec.jus.customerservice.qiyukf;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.torlatec.jus.R;
import com.torlatec.jus.common.base.MyBaseActivity;
import com.umeng.socialize.UMShareAPI;

import app.support.impl.KeyboardAdjuster;
import app.util.ConfirmDialog;
import app.util.HtmlUtils;
import app.dialog.LoadingDialog;
import app.util.ToastUtils;
import i.m.b.navigation.NavigationHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.List;

public class QiyukfWebActivity extends MyBaseActivity {

    private WebView webView;
    private TextView titleView;
    private TextView extraTextView;
    private ImageView backButton;
    private RelativeLayout toolbarLayout;

    /**
     * Intent extra keys read in initViewsAndSettings. A non-empty EXTRA_NAME becomes the toolbar
     * title and stops onReceivedTitle from replacing it with the page's own title.
     */
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_CONTENT_TYPE = "Content_Type";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_LINK_URL = "linkUrl";
    public static final String EXTRA_IS_SHARE = "isShare";
    public static final String EXTRA_IS_PAY = "isPay";
    public static final String EXTRA_ID = "id";

    private String title;
    private String content;
    private String linkUrl;
    private String itemId;
    private boolean isShare;
    private boolean isPay;
    private int contentType;

    private String capturePath; // 相机拍摄的图片路径
    private String extraText;

    private LoadingDialog loadingDialog;

    private static final int REQUEST_CODE_ALT_SCAN = 10010;
    private static final int REQUEST_CODE_ALT_SCAN_2 = 10011;

    /**
     * ValueCallback 文件上传
     */
    private ValueCallback<Uri> filePathCallback = null;
    /**
     * Pending callback from onShowFileChooser; a new request overwrites it. Each path that answers
     * it sets it back to null, whether in handleFileChooserResult, onActivityResult or
     * resetFilePathCallbacks, so the same callback is not answered twice through this field.
     */
    private ValueCallback<Uri[]> filePathsCallback = null;
    // 选择弹窗关闭时是否取消文件回调
    private Boolean cancelOnDismiss = true;
    private int requestFlag;
    private View headerView;

    /**
     * Same as startWithOptions with whiteActionBar set to false.
     */
    public static void start(Context context, String name, String linkUrl) {
        startWithOptions(context, name, linkUrl, false);
    }

    /**
     * Builds an explicit intent carrying the name, the link and a whiteActionBar flag. No content
     * extra is set, so pages opened this way go through the linkUrl branch of setupWebView. With
     * an empty linkUrl nothing is loaded, because content stays null and the HTML branch needs it
     * to be non-empty.
     */
    public static void startWithOptions(Context context, String name, String linkUrl, boolean whiteActionBar) {
        Intent intent = new Intent(context, QiyukfWebActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_LINK_URL, linkUrl);
        intent.putExtra("whiteActionBar", whiteActionBar);
        context.startActivity(intent);
    }

    /**
     * Order matters here. The layout must be set before initViewsAndSettings looks up views, and
     * initViewsAndSettings must fill title, linkUrl and webView before setupWebView reads them.
     * The empty title set here is later replaced by the intent title or by the page title.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_common_webpage_cdb);
        KeyboardAdjuster.attach(this);
        setToolbarTitle("");
        initViewsAndSettings();
        setupWebView();
    }

    /**
     * The static accessors below let the anonymous WebChromeClient and the dialog listeners reach
     * private members of this activity. The set variants store the new value and then return it.
     */
    public static String getActivityTitle(QiyukfWebActivity qiyukfWebActivity) {
        return qiyukfWebActivity.title;
    }

    public static View getHeaderView(QiyukfWebActivity qiyukfWebActivity) {
        return qiyukfWebActivity.headerView;
    }

    public static LoadingDialog getLoadingDialog(QiyukfWebActivity qiyukfWebActivity) {
        return qiyukfWebActivity.loadingDialog;
    }

    public static void promptMediaPicker(QiyukfWebActivity qiyukfWebActivity, String typeVideo) {
        qiyukfWebActivity.showMediaPicker(typeVideo);
    }

    public static ValueCallback<Uri[]> setFilePathsCallback(QiyukfWebActivity qiyukfWebActivity, ValueCallback<Uri[]> filePathsCallback) {
        qiyukfWebActivity.filePathsCallback = filePathsCallback;
        return qiyukfWebActivity.filePathsCallback;
    }

    public static ValueCallback<Uri> setFilePathCallback(QiyukfWebActivity qiyukfWebActivity, ValueCallback<Uri> filePathCallback) {
        qiyukfWebActivity.filePathCallback = filePathCallback;
        return qiyukfWebActivity.filePathCallback;
    }

    public static void launchImagePicker(QiyukfWebActivity qiyukfWebActivity) {
        qiyukfWebActivity.launchImagePickerIntent();
    }

    public static void launchVideoPicker(QiyukfWebActivity qiyukfWebActivity) {
        qiyukfWebActivity.launchVideoPickerIntent();
    }

    public static void launchImageCapture(QiyukfWebActivity qiyukfWebActivity) {
        qiyukfWebActivity.launchImageCapture();
    }

    public static void launchVideoCapture(QiyukfWebActivity qiyukfWebActivity) {
        qiyukfWebActivity.launchVideoCapture();
    }

    public static Boolean isCancelOnDismiss(QiyukfWebActivity qiyukfWebActivity) {
        return qiyukfWebActivity.cancelOnDismiss;
    }

    public static Boolean setCancelOnDismiss(QiyukfWebActivity qiyukfWebActivity, Boolean cancelOnDismiss) {
        qiyukfWebActivity.cancelOnDismiss = cancelOnDismiss;
        return qiyukfWebActivity.cancelOnDismiss;
    }

    public static void resetFilePathCallbacks(QiyukfWebActivity qiyukfWebActivity) {
        qiyukfWebActivity.resetFilePathCallbacks();
    }

    /**
     * Answers any pending callback with null and clears it. The page's file input keeps waiting
     * until its callback is invoked, so the cancel and denial paths end here. With nothing
     * pending, the method does nothing.
     */
    private void resetFilePathCallbacks() {
        if (filePathsCallback != null) {
            filePathsCallback.onReceiveValue(null);
            filePathsCallback = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }


    public static void requestStorageAndPickFor(QiyukfWebActivity qiyukfWebActivity, String typeAll) {
        qiyukfWebActivity.requestStorageAndPick(typeAll);
    }

    /**
     * Shows an explanation dialog while both storage permissions are requested, then dismisses it
     * when the result comes in. On denial, the pending callback is released and a toast is shown.
     */
    private void requestStorageAndPick(String typeAll) {
        LoadingDialog tipDialog = new LoadingDialog(context);
        tipDialog.show();
        tipDialog.setContent("存储/相册权限说明", "我们需要获取存储/相册权限，用于图片/文件选择使用");
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
            @Override
            public void onExplainReason(ExplainScope rationaleRequest, List<String> list, boolean beforeRequest) {
                rationaleRequest.showRequestReasonDialog(list, "需要您同意以下权限才能正常使用", "确定", "取消");

            }
        }).onForwardToSettings(new com.permissionx.guolindev.callback.ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope deniedRequest, List<String> list) {
                deniedRequest.showForwardToSettingsDialog(list, "我们需要获取存储/相册权限，用于图片/文件选择使用；否则，你将无法正常使用本应用该功能\n" +
                        "设置路径：设置->应用-> + " + getResources().getString(R.string.app_name) + " + ->权限", "确定", "取消");
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> list, List<String> deniedList) {
                tipDialog.dismiss();
                if (allGranted) {
                    // typeAll selects the picker. "file" opens an ACTION_PICK for any type,
                    // "video" opens the video picker, and any other value, including "", opens the
                    // image picker. All three use request code 4, which onActivityResult routes to
                    // the pending callback.
                    if (TextUtils.equals("file", typeAll)) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("*/*");
                        startActivityForResult(intent, 4);
                    } else if (TextUtils.equals("video", typeAll)) {
                        launchVideoPicker(QiyukfWebActivity.this);
                    } else {
                        launchImagePicker(QiyukfWebActivity.this);
                    }
                } else {
                    resetFilePathCallbacks();
                    showToast("请先同意权限请求方可操作");
                }
            }
        });
    }

    public static void requestCameraAndCaptureFor(QiyukfWebActivity qiyukfWebActivity, String typeVideo) {
        qiyukfWebActivity.requestCameraAndCapture(typeVideo);
    }

    /**
     * Same pattern as requestStorageAndPick, but for CAMERA only. "video" starts video capture
     * with request code 3, and any other value starts photo capture with request code 1.
     */
    private void requestCameraAndCapture(String typeVideo) {
        LoadingDialog tipDialog = new LoadingDialog(context);
        tipDialog.show();
        tipDialog.setContent("相机权限说明", "我们需要获取相机权限，用于拍照功能");
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA).onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
            @Override
            public void onExplainReason(ExplainScope rationaleRequest, List<String> list, boolean beforeRequest) {
                rationaleRequest.showRequestReasonDialog(list, "需要您同意以下权限才能正常使用", "确定", "取消");

            }
        }).onForwardToSettings(new com.permissionx.guolindev.callback.ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope deniedRequest, List<String> list) {
                deniedRequest.showForwardToSettingsDialog(list, "我们需要获取相机权限，用于拍照功能；否则，你将无法正常使用本应用该功能\n" +
                        "设置路径：设置->应用-> + " + getResources().getString(R.string.app_name) + " + ->权限", "确定", "取消");
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> list, List<String> deniedList) {
                tipDialog.dismiss();
                if (allGranted) {
                    if (TextUtils.equals("video", typeVideo)) {
                        launchVideoCapture(QiyukfWebActivity.this);
                    } else {
                        launchImageCapture(QiyukfWebActivity.this);
                    }
                } else {
                    resetFilePathCallbacks();
                    showToast("请先同意权限请求方可操作");
                }
            }
        });
    }

    /**
     * Runs two independent blocks. A non-empty linkUrl installs both clients and loads the URL. A
     * non-empty title together with non-empty content renders HTML. If both conditions hold, the
     * HTML load is issued after the URL load. If neither holds, the WebView stays empty.
     */
    private void setupWebView() {
        if (!TextUtils.isEmpty(linkUrl)) {
            setToolbarTitle(title);
            webView.setWebChromeClient(new WebChromeClient() {
                private void openFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    chooseFileByAcceptType(webView, filePathCallback, fileChooserParams);

                }

                private void chooseFileByAcceptType(WebView webView, ValueCallback<Uri[]> filePathsCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    String[] acceptTypes = fileChooserParams.getAcceptTypes();
                    setFilePathsCallback(QiyukfWebActivity.this, filePathsCallback);
                    if ("video/*".equals(acceptTypes[0])) {
                        promptMediaPicker(QiyukfWebActivity.this, "video");
                    } else if ("image/*".equals(acceptTypes[0])) {
                        promptMediaPicker(QiyukfWebActivity.this, "image");
                    } else if ("*/*".equals(acceptTypes[0])) {
                        // The explanation dialog appears only when neither storage permission is
                        // granted. If either one is already granted, the flow goes straight to
                        // requestStorageAndPick, which still requests both.
                        if (!PermissionX.isGranted(QiyukfWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                && !PermissionX.isGranted(QiyukfWebActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            new ConfirmDialog(QiyukfWebActivity.this).showDialogWithCancel("确定", "储存/相册权限使用说明",
                                    "我们需要您的储存/相册权限，用于存储图片、视频内容、获取相册图片、视频进行内容发布。",
                                    "取消", false, new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    requestStorageAndPickFor(QiyukfWebActivity.this, "file");
                                }
                            }, new ConfirmDialog.CancelListener() {
                                @Override
                                public void onCancel() {
                                    resetFilePathCallbacks(QiyukfWebActivity.this);
                                }
                            });
                        } else {
                            requestStorageAndPickFor(QiyukfWebActivity.this, "file");
                        }
                    } else {
                        promptMediaPicker(QiyukfWebActivity.this, "");
                    }
                }

                // Public method with the legacy signature, not an override. It delivers null to
                // the given callback and then stores it in filePathCallback.
                public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                    filePathCallback.onReceiveValue(null);
                    setFilePathCallback(QiyukfWebActivity.this, filePathCallback);

                }

                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    // The user decides on each request. The last argument of invoke is false, so
                    // the answer is not retained, and the next request from the same origin
                    // prompts again.
                    new ConfirmDialog(QiyukfWebActivity.this).showDialogWithCancel("允许", "位置权限使用说明",
                            origin + " 请求获取您的位置信息。",
                            "拒绝", false, new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            callback.invoke(origin, true, false);
                        }
                    }, new ConfirmDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            callback.invoke(origin, false, false);
                        }
                    });
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                }

                @Override
                public void onPermissionRequest(final PermissionRequest permissionRequest) {
                    // Origins that NavigationHelper.INSTANCE.isAppUrl rejects are denied at once,
                    // and no runtime permission prompt is shown.
                    if (!NavigationHelper.INSTANCE.isAppUrl(permissionRequest.getOrigin().toString())) {
                        permissionRequest.deny();
                        return;
                    }
                    // For accepted origins, five runtime permissions are requested together. The
                    // page receives every resource it asked for only when all five are granted and
                    // the SDK level is above Lollipop. On denial, only a toast is shown.
                    PermissionX.init(QiyukfWebActivity.this)
                            .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_PHONE_STATE).onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(ExplainScope rationaleRequest, List<String> list, boolean beforeRequest) {
                            rationaleRequest.showRequestReasonDialog(list, "需要您同意以下权限才能正常使用", "确定", "取消");

                        }
                    }).onForwardToSettings(new com.permissionx.guolindev.callback.ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(ForwardScope deniedRequest, List<String> list) {
                            deniedRequest.showForwardToSettingsDialog(list, "我们需要获取相机权限，录制、sd卡等权限，用于H5刷脸；否则，你将无法正常使用本应用该功能\n"
                                    + "设置路径：设置->应用-> + " + getResources().getString(R.string.app_name) + " + ->权限", "确定", "取消");
                        }
                    }).request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> list, List<String> deniedList) {
                            if (allGranted) {
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                    permissionRequest.grant(permissionRequest.getResources());
                                    permissionRequest.getOrigin(); //origin为发起此请求的网页url
                                }
                            } else {
                                showToast("请先同意权限请求方可操作");
                            }
                        }
                    });
                }


                @Override
                public void onProgressChanged(WebView webView, int i) {
                    // Every update below 100 shows the shared loading dialog, and 100 dismisses
                    // it. For example, updates of 10, 70 and 100 give show, show and then dismiss.
                    if (i == 100) {
                        getLoadingDialog(QiyukfWebActivity.this).dismiss();
                    } else {
                        getLoadingDialog(QiyukfWebActivity.this).show();
                    }
                    super.onProgressChanged(webView, i);
                }

                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    super.onReceivedTitle(webView, s);
                    // Page titles are used only when no title came in the intent. In that case
                    // headerView is visible only for the exact title "在线客服" and hidden for any
                    // other, and the page title becomes the toolbar text.
                    if (TextUtils.isEmpty(getActivityTitle(QiyukfWebActivity.this))) {
                        if (TextUtils.equals(s, "在线客服")) {
                            getHeaderView(QiyukfWebActivity.this).setVisibility(View.VISIBLE);
                        } else {
                            getHeaderView(QiyukfWebActivity.this).setVisibility(View.GONE);
                        }
                        setToolbarTitle(s);
                    }
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathsCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    // Returning true tells the WebView that the app will answer the callback
                    // itself. The chooser logic is posted through runOnUiThread, where it creates
                    // dialogs.
                    runOnUiThread(() -> openFileChooser(webView, filePathsCallback, fileChooserParams));
                    return true;
                }
            });

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                // 证书错误时拒绝加载
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    if (handler != null) {
                        handler.cancel();
                    }
                }

                //解决第三方协议跳转
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Non-HTTP schemes are handed to an external activity, and true is returned so
                    // the WebView does not try to load them. For example, tel:123 becomes an
                    // ACTION_VIEW intent. http and https URLs are loaded in this same view. Any
                    // exception, such as no matching activity or a null url, makes the method
                    // return false.
                    try {
                        if (!url.startsWith("http:") && !url.startsWith("https:")) {
                            final Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // Adding the BROWSABLE category and clearing the component and
                            // selector limit resolution to activities that declare they can be
                            // opened from a link.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                            return true;
                        } else {
                            view.loadUrl(url);
                            return false;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                }


            });
            webView.loadUrl(linkUrl);

        }

        // HTML branch, used when the intent carries article content instead of a link. Both the
        // title and the content must be non-empty.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            setToolbarTitle(title);
            loadHtmlContent(content);
        }
    }

    /**
     * Reads all intent extras into fields, looks up the views and configures the WebView. Missing
     * boolean extras default to false and EXTRA_CONTENT_TYPE defaults to 0. Missing string extras
     * are null, which TextUtils.isEmpty in setupWebView treats as empty.
     */
    @SuppressLint({"SetJavaScriptEnabled", "ResourceType", "JavascriptInterface"})
    private void initViewsAndSettings() {
        title = getIntent().getStringExtra(EXTRA_NAME);
        content = getIntent().getStringExtra(EXTRA_CONTENT);
        linkUrl = getIntent().getStringExtra(EXTRA_LINK_URL);
        isShare = getIntent().getBooleanExtra(EXTRA_IS_SHARE, false);
        isPay = getIntent().getBooleanExtra(EXTRA_IS_PAY, false);
        itemId = getIntent().getStringExtra(EXTRA_ID);
        contentType = getIntent().getIntExtra(EXTRA_CONTENT_TYPE, 0);
        titleView = findViewById(R.id.ab_title);
        headerView = findViewById(R.id.view);

        // Colours the status bar, uses light status-bar icons, and keeps content clear of the
        // system windows.
        ImmersionBar.with(this).statusBarColor(R.color.blue_cdb).statusBarDarkFont(false).fitsSystemWindows(true).init();
        // A single loading dialog, shown and hidden by the progress callback of the chrome client.
        loadingDialog = new LoadingDialog(this);
        webView = findViewById(R.id.webView);
        backButton = findViewById(R.id.ivBack);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultFontSize(16);
        webSettings.setJavaScriptEnabled(true); // 使用JS
        webSettings.setAppCacheEnabled(false);
        // Caching is off, so each load fetches from the network. onDestroy also clears whatever
        // cache remains.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false); // 允许加载网络图片
        webSettings.setBlockNetworkLoads(false); // 关闭禁止加载网络资源
        webSettings.setGeolocationEnabled(true); // 开启地理定位
        webSettings.setDefaultTextEncodingName("UTF-8");

        // This layout choice is overwritten by the API-level check below, which selects
        // TEXT_AUTOSIZING from KitKat onward and NORMAL before it.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        //返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 及以上使用文字自适应布局
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // 允许 https 页面加载 http 资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBuiltInZoomControls(true);//设置缩放
        webSettings.setDisplayZoomControls(false); //隐藏缩放控件
        // 透明背景
        webView.setBackgroundResource(android.R.color.transparent);
        webView.getBackground().setAlpha(0);
        // 注册JS回调方法
        webView.addJavascriptInterface(this, "Android");
    }

    /**
     * 加载给定的文章内容
     */
    private void loadHtmlContent(String content) {
        // Null or empty content is replaced with a placeholder text before formatting, so the view
        // still shows a message.
        content = TextUtils.isEmpty(content) ? "暂无内容" : content;
        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(content), "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        // The share SDK is released, then the WebView is torn down in steps. The chrome client is
        // detached so no further callbacks reach this activity, a blank page is loaded, history
        // and cache are cleared, all web storage is deleted, and the view is destroyed.
        // WebStorage.getInstance is shared by every WebView in the app, so deleteAllData clears
        // stored data for all origins.
        super.onDestroy();
        UMShareAPI.get(this).release();
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            WebStorage.getInstance().deleteAllData();
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity instead of stepping back through the WebView's history. Other
        // keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // 处理文件上传
    private void handleFileChooserResult(Intent intent) {
        // Called only when filePathsCallback is set. It starts with an empty array so that a null
        // intent still answers the callback. Multiple selections arrive through ClipData, one URI
        // per item, and a non-null data string then replaces that array with a single URI. For
        // example, two ClipData items and no data string give two URIs, while one item plus a data
        // string gives only the data-string URI.
        Uri[] data = new Uri[0];
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                data = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    data[i] = item.getUri();
                }
            }
            if (dataString != null) {
                data = new Uri[]{Uri.parse(dataString)};
            }
        }
        filePathsCallback.onReceiveValue(data);
        filePathsCallback = null;
    }

    // 启动第三方加载图片
    private void launchImagePickerIntent() {
        // GET_CONTENT with CATEGORY_OPENABLE limits results to content that can be opened as a
        // stream. Request code 4 sends the result to the picker branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 4);
    }

    // 启动第三方选择视频
    private void launchVideoPickerIntent() {
        // Same as the image picker, but filtered to video types. It also uses request code 4.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 4);
    }

    // 显示选择视频图片dialog
    private void showMediaPicker(String type) {
        showMediaPickerDialog(type);
    }

    /**
     * Bottom sheet with four rows: capture, select, record video and cancel. Every row sets
     * cancelOnDismiss before dismissing. The cancel and dismiss listeners use that flag to decide
     * whether the pending callback is released.
     */
    private void showMediaPickerDialog(String type) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        final View view = View.inflate(this, R.layout.dialog, null);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView tv_take_photo = (TextView) view.findViewById(R.id.tv_take_photo);
        TextView tv_select_pic = (TextView) view.findViewById(R.id.tv_select_pic);
        TextView tv_take_video = (TextView) view.findViewById(R.id.tv_take_video);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        // Type "video" relabels the first two rows for recording and video selection. Any other
        // value keeps the photo labels.
        if (TextUtils.equals("video", type)) {
            tv_take_photo.setText("录像");
            tv_select_pic.setText("视频选择");
        } else {
            tv_take_photo.setText("拍照");
            tv_select_pic.setText("图片选择");
        }

        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set to false first, because dialog.dismiss at the end fires the dismiss
                // listener, which would otherwise clear the callback before the camera returns.
                setCancelOnDismiss(QiyukfWebActivity.this, false);
                if (TextUtils.equals("video", type)) {
                    // Without CAMERA permission, an explanation dialog comes first. Its Cancel
                    // releases the callback directly, because cancelOnDismiss is already false and
                    // the sheet will not do it.
                    if (!PermissionX.isGranted(QiyukfWebActivity.this, Manifest.permission.CAMERA)) {
                        new ConfirmDialog(QiyukfWebActivity.this).showDialogWithCancel("确定", "相机权限使用说明",
                                "我们需要您的相机权限，用于拍摄上传反馈使用。",
                                "取消", false, new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                requestCameraAndCaptureFor(QiyukfWebActivity.this, "video");
                            }
                        }, new ConfirmDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                                resetFilePathCallbacks(QiyukfWebActivity.this);
                            }
                        });
                    } else {
                        requestCameraAndCaptureFor(QiyukfWebActivity.this, "video");
                    }
                } else {
                    if (!PermissionX.isGranted(QiyukfWebActivity.this, Manifest.permission.CAMERA)) {
                        new ConfirmDialog(QiyukfWebActivity.this).showDialogWithCancel("确定", "相机权限使用说明",
                                "我们需要您的相机权限，用于拍摄照片、拍摄上传反馈图片使用。",
                                "取消", false, new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                requestCameraAndCaptureFor(QiyukfWebActivity.this, "");
                            }
                        }, new ConfirmDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                                resetFilePathCallbacks(QiyukfWebActivity.this);
                            }
                        });
                    } else {
                        requestCameraAndCaptureFor(QiyukfWebActivity.this, "");
                    }
                }
                dialog.dismiss();
            }
        });

        tv_select_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCancelOnDismiss(QiyukfWebActivity.this, false);
                if (TextUtils.equals("video", type)) {
                    if (!PermissionX.isGranted(QiyukfWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && !PermissionX.isGranted(QiyukfWebActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        new ConfirmDialog(QiyukfWebActivity.this).showDialogWithCancel("确定", "储存/相册权限使用说明",
                                "我们需要您的储存/相册权限，用于存储图片、视频内容、获取相册图片、视频进行内容发布。",
                                "取消", false, new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                requestStorageAndPickFor(QiyukfWebActivity.this, "video");
                            }
                        }, new ConfirmDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                                resetFilePathCallbacks(QiyukfWebActivity.this);
                            }
                        });
                    } else {
                        requestStorageAndPickFor(QiyukfWebActivity.this, "video");
                    }
                } else {
                    if (!PermissionX.isGranted(QiyukfWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && !PermissionX.isGranted(QiyukfWebActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        new ConfirmDialog(QiyukfWebActivity.this).showDialogWithCancel("确定", "储存/相册权限使用说明",
                                "我们需要您的储存/相册权限，用于存储图片、视频内容、获取相册图片、视频进行内容发布。",
                                "取消", false, new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                requestStorageAndPickFor(QiyukfWebActivity.this, "");
                            }
                        }, new ConfirmDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                                resetFilePathCallbacks(QiyukfWebActivity.this);
                            }
                        });
                    } else {
                        requestStorageAndPickFor(QiyukfWebActivity.this, "");
                    }
                }
                dialog.dismiss();
            }
        });

        tv_take_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCancelOnDismiss(QiyukfWebActivity.this, false);
                // Starts video recording directly, with no permission check or explanation, unlike
                // the first row.
                launchVideoCapture(QiyukfWebActivity.this);
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag to true makes the dismiss listener release the callback.
                setCancelOnDismiss(QiyukfWebActivity.this, true);
                dialog.dismiss();
            }
        });

        // A back press or outside touch cancels the sheet and releases the callback. The dismissal
        // that follows the cancel then finds nothing pending.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                resetFilePathCallbacks(QiyukfWebActivity.this);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isCancelOnDismiss(QiyukfWebActivity.this)) {
                    resetFilePathCallbacks(QiyukfWebActivity.this);
                }
            }
        });
    }

    /**
     * Creates a target file named from the current milliseconds, for example 12345upload.jpg in
     * the app's external pictures directory, and passes its FileProvider URI to the camera.
     * capturePath is kept so that onActivityResult can rebuild the URI when the camera returns no
     * data. Request code 1 marks the result.
     */
    private void launchImageCapture() {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String filename = System.currentTimeMillis() + "upload.jpg";
        capturePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + filename;
        Uri capturedImageUri = FileProvider.getUriForFile(this, "com.torlatec.jus.fileprovider", new File(capturePath));
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
        startActivityForResult(intentCamera, 1);
    }

    private void launchVideoCapture() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Starts recording only when some activity can handle the intent; otherwise the method
        // returns without launching anything. Request code 3 marks the result.
        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takeVideoIntent, 3);
        }
    }

    // 转义后可安全放入 JS 单引号字符串
    private static String escapeJsString(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslash added for each quote
        // is not doubled again. For example, it's becomes it\'s, and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is first forwarded to the share SDK. Codes 1001 to 1003 carry a scanned code
        // back to page scripts. Codes 1, 3 and 4 answer the pending file callback.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                if (data != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("scanCode", data.getStringExtra("code"));
                    // The code extra is wrapped as JSON, escaped and passed to a page function
                    // through a javascript: URL. For example, a code of AB'1 gives
                    // {"scanCode":"AB\'1"} inside the single quotes.
                    String url = "javascript:getQrcodeOrBarcodeFromApp('" + escapeJsString(jsonObject.toString()) + "')";
                    webView.loadUrl(url);
                } else {
                    ToastUtils.show("二维码错误");
                }
            } else if (requestCode == 1002) {
                if (data != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", data.getStringExtra("code"));
                    String url = "javascript:getDataFromApp('" + escapeJsString(jsonObject.toString()) + "')";
                    webView.loadUrl(url);
                } else {
                    ToastUtils.show("二维码错误");
                }
            } else if (requestCode == 1003) {
                if (data != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", data.getStringExtra("code"));
                    String url = "javascript:getDeviceMsg('" + escapeJsString(jsonObject.toString()) + "')";
                    webView.loadUrl(url);
                } else {
                    ToastUtils.show("二维码错误");
                }
            } else {
                // Camera results use the returned data URI when there is one. Otherwise the URI is
                // rebuilt from capturePath, the file passed to the camera by launchImageCapture.
                // The array callback is answered in preference to the single-URI one.
                if (requestCode == 1 || requestCode == 3) {
                    Uri result = data != null && data.getData() != null ? data.getData() : null;
                    if (result == null) {
                        result = FileProvider.getUriForFile(this, "com.torlatec.jus.fileprovider", new File(capturePath));
                    }

                    if (filePathsCallback != null) {
                        filePathsCallback.onReceiveValue(new Uri[]{result});
                        filePathsCallback = null;
                    } else {
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(result);
                            filePathCallback = null;
                        }
                    }
                } else if (requestCode == 4) {
                    // Picker results go through handleFileChooserResult for the array callback,
                    // which supports multiple selections. The single-URI callback gets only the
                    // primary data URI.
                    Uri result = data != null ? data.getData() : null;
                    if (filePathsCallback != null) {
                        handleFileChooserResult(data);
                    } else if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(result);
                        filePathCallback = null;
                    }
                }
            }
        } else if (resultCode != 2) {
            super.onActivityResult(requestCode, resultCode, data);
            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(null);
                filePathsCallback = null;
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Each time the activity returns from being stopped, the page's refreshList function is
        // called so that it can reload its data.
        webView.loadUrl("javascript:refreshList()");
    }
}
