/*
 * Starts activities by class. openActivity ignores a null context and sends an empty Bundle
 * through launch, which copies the extras onto an explicit Intent.
 */
package framework.core.module.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 页面跳转基类
 */
open class NavigationBase {

    fun openActivity(context: Context?, cls: Class<*>) {
        context ?: return
        launch(context, cls, Bundle())
    }

    /**
     * 打开页面并带上参数；非 Activity 的 context 以新任务打开
     */
    fun launch(context: Context, cls: Class<*>, extras: Bundle) {
        val intent = Intent(context, cls).putExtras(extras)
        if (context !is Activity) {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
