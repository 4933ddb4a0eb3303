/*
 * Adds press-back-twice-to-exit to the main screen. The first back press shows a toast and records
 * the time. A second press within 2000 ms ends the process through exitApp, and all other keys go
 * to the default handling.
 */
package com.brabeno.basetools.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.view.KeyEvent;

/**
 * 主页面基类，增加双击退出功能
 */
public class BaseMainActivity extends BaseActivity {

    /**
     * 退出应用
     *
     * @param context 上下文
     */
    public void exitApp(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(context.ACTIVITY_SERVICE);
            // The process ends with System.exit(0) whether killBackgroundProcesses succeeds or
            // throws.
            activityManager.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            StackTraceElement[] trace = e.getStackTrace();
            StringBuffer buffer = new StringBuffer();
            for (StackTraceElement stackTraceElement : trace) {
                buffer.append(stackTraceElement.toString() + "\n");
            }
            System.exit(0);
        }
    }

    /**
     * Starting at 0 makes the first press always count as a first tap, since the current time
     * minus 0 is far more than 2000.
     */
    private long lastBackPressTime = 0;  // 上次按下后退键的时间

    // 双击后退键退出提示
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 双击退出
            final long interval = 2000;     // 两次按下的间隔
            long now = System.currentTimeMillis();
            // Example: presses at 10000 and 11500 differ by 1500, which is ≤ 2000, so the app
            // exits. A press at 12500 instead differs by 2500, so the toast shows again and the
            // time resets.
            if (now - lastBackPressTime <= interval) {
                exitApp(this);
            } else {
                this.showLongToast("再按一次退出程序");
                lastBackPressTime = now;
                // super.onKeyDown is skipped, so this first press does not reach the default back
                // handling.
                return false;
            }
        }


        return super.onKeyDown(keyCode, event);
    }
}
