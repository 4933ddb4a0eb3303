package app.jus.base.common.util

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorInt

/**
 * Holds one helper that takes a colour int, not a resource id, and writes it straight to the
 * activity window's status bar.
 */
object StatusBarUtils {
    /** Colours the status bar of the activity behind [context]; other contexts are left alone. */
    fun setStatusBarColor(context: Context?, @ColorInt color: Int) {
        (context as? Activity)?.window?.statusBarColor = color
    }
}
