/*
 * Keeps at most one loading dialog in a static field and shows it on the tracked current activity;
 * also clears stored cookies.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.brabeno.basetools.BaseAppContext;

import app.dialog.LoadingDialog;
import app.jus.lifecycle.ActivityTracker;

public class LoadingUtil {
    private static LoadingDialog dialog;

    /**
     * 在当前页面上显示加载框；请求结束时由 ProgressSubscriber 关闭
     */
    public static void show() {
        dismiss();
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            dialog = new LoadingDialog(activity);
            dialog.show();
        }
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is dropped in every case, so the next show starts fresh.
        dialog = null;
    }

    public static void clearCookies() {
        SharedPreferences cookies = BaseAppContext.getContext().getSharedPreferences("cookies", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = cookies.edit();
        edit.remove("CookieSet");
        // commit writes synchronously, so the key is gone when this returns.
        edit.commit();
    }

}
