/*
 * Connects a WebView page to native tutorial features: handleAction routes JSON requests by
 * actionTag to answer whether a page is entered for the first time, to mark it as seen, or to open
 * a tutorial screen. Answers go back through callJs, which builds a quoted call with buildJsCall
 * and evaluates it on the WebView set by attach; after detach, calls are dropped.
 */
package app.jus.webbridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.torlatec.jus.R;
import com.torlatec.jus.tutorial.NewbieTutorialActivity;

import com.blankj.utilcode.util.ActivityUtils;

import i.m.b.account.AccountManager;

import java.util.ArrayList;

import org.json.JSONObject;

public class H5TutorialBridge {

    private final Context context;

    private WebView webView;

    public H5TutorialBridge(Context context) {
        this.context = context;
    }

    private void callJs(String action, String... params) {
        // Copied to a local so that a detach between the null check and the posted task cannot
        // null the view used there.
        final WebView view = webView;
        if (view == null) {
            return;
        }
        final String call = buildJsCall(action, params);
        // Posted so that evaluateJavascript runs on the view's thread.
        view.post(() -> view.evaluateJavascript(call, value -> {
            String message = "onReceiveValue: " + value;
        }));
    }

    private void showTutorial(String key) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        // Returns only when a resolved activity is no longer alive; if no activity is found for
        // the context, the tutorial still proceeds.
        if (activity != null && !ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        final ArrayList<Integer> tutorial = new ArrayList<>();
        // Only keys h5_sp_1 and h5_sp_2 have images, one each; any other key returns without
        // showing anything.
        switch (key) {
            case "h5_sp_1":
                tutorial.add(R.drawable.tutorial_image_h5sp1_1);
                break;
            case "h5_sp_2":
                tutorial.add(R.drawable.tutorial_image_h5sp2_1);
                break;
            default:
                return;
        }
        // 检查是否新手教程
        if (AccountManager.INSTANCE.shouldShowTutorial(key, tutorial.size())) {
            NewbieTutorialActivity.Launcher.start(this.context, key, tutorial);
        }
    }

    /**
     * 给H5的JS方法调用，使用JSONObject.quote保证JSON字符串的参数能正常传递
     *
     * @param action func
     * @param params p0, p1, ...
     * @return 提供给webview执行的js字符串
     */
    public String buildJsCall(String action, String... params) {
        // For example, action f with params x and a"b gives javascript:f("x","a\"b"); with no
        // params it gives javascript:f().
        StringBuilder call = new StringBuilder();
        call.append("javascript:").append(action).append("(");
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                call.append(",");
            }
            call.append(JSONObject.quote(params[i]));
        }
        call.append(")");
        return call.toString();
    }

    /**
     * JS调用APP端方法，通过actionTag路由
     *
     * @param json action, type, name等参数
     */
    public void handleAction(com.alibaba.fastjson.JSONObject json) {
        String actionTag = json.getString("actionTag");
        if (TextUtils.isEmpty(actionTag)) return;

        switch (actionTag) {
            case "firstEnterMark": {
                // With no WebView attached no answer could be sent, so the check is not made.
                if (webView == null) {
                    return;
                }
                String name = json.getString("name");
                // Uses the h5_ prefix and a count of 1, the same key and count that
                // changeFirstEnterMark stores.
                boolean firstEnter = AccountManager.INSTANCE.shouldShowTutorial("h5_" + name, 1);
                com.alibaba.fastjson.JSONObject ret = new com.alibaba.fastjson.JSONObject();
                ret.put("isFirst", firstEnter);
                ret.put("name", name);
                callJs("getFirstEnterMarkFromApp", ret.toJSONString());
                break;
            }
            case "changeFirstEnterMark": {
                String name = json.getString("name");
                AccountManager.INSTANCE.setTutorialStep("h5_" + name, 1);
                break;
            }
            case "showFirstEnterGuide": {
                // The type picks the key, so type 1 opens the h5_sp_1 tutorial and an unknown type
                // shows nothing.
                String key = "h5_sp_" + json.getString("type");
                showTutorial(key);
                break;
            }
            default:
                break;
        }
    }

    public void detach() {
        webView = null;
    }

    public void attach(WebView webView) {
        this.webView = webView;
    }

}
