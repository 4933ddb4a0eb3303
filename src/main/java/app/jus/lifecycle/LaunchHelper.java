package app.jus.lifecycle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 启动 Activity 辅助工具
 */
public final class LaunchHelper {

    /**
     * 根据包名获取启动 Activity 的 ComponentName
     *
     * @param context     Context
     * @param packageName 包名
     * @return ComponentName，如果获取失败则返回 null
     */
    @Nullable
    public static ComponentName getLaunchComponent(@NonNull Context context, String packageName) {
        try {
            // Returns null when the package has no launcher activity.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            return launchIntent == null ? null : launchIntent.getComponent();
        } catch (Exception ignored) {
            // 忽略异常，返回 null
            return null;
        }
    }
}
