/*
 * Shows toasts from text or string resources, either on a given Context or on the context from
 * BaseAppContext.getContext(), aliased here as ApplicationContext. Every path ends in
 * Context.showToastWithContext, which skips empty text before calling Toast.makeText and show.
 * ToastUtils gives Java callers static forms that drop null text.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.annotation.StringRes
import com.brabeno.basetools.BaseAppContext as ApplicationContext

fun Context.logError(content: String) {
    Log.e("lll---> ", content)
}

/**
 * Defaults to LENGTH_LONG. showToastFromResId is otherwise the same but defaults to LENGTH_SHORT.
 */
fun showToastFromRes(@StringRes resId: Int, duration: Int = Toast.LENGTH_LONG) {
    ApplicationContext.getContext()
        .showResToast(resId, duration)
}

fun showToast(content: String, duration: Int = Toast.LENGTH_LONG) {
    // Empty text returns before the app context is fetched.
    if (TextUtils.isEmpty(content)) {
        return
    }

    ApplicationContext.getContext()
        .showToastWithContext(content, duration)
}

fun showToastFromResId(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    ApplicationContext.getContext()
        .showResToast(resId, duration)
}

fun Context.showResToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    val content = getString(resId)
    showToastWithContext(content, duration)
}

fun Context.showToastWithContext(content: String, duration: Int = Toast.LENGTH_SHORT) {
    // A string of spaces is not empty here and is still shown.
    if (TextUtils.isEmpty(content)) {
        return
    }

    val toast = Toast.makeText(this, content, duration)
    toast.show()
}

fun showToastWithAppContext(content: String, duration: Int = Toast.LENGTH_SHORT) {
    if (TextUtils.isEmpty(content)) {
        return
    }

    val context = ApplicationContext.getContext()
    context.showToastWithContext(content, duration)
}

fun showToastWithContext(context: Context, content: String) = context.showToastWithContext(content)

fun String.showToastWithAppContext() = ApplicationContext.getContext().showToastWithContext(this)

/**
 * Static form of the helpers above for Java callers.
 */
object ToastUtils {
    @JvmStatic
    fun show(content: String?) {
        // The elvis return exits show itself, so null never reaches a toast call.
        showToastWithAppContext(content ?: return)
    }

    @JvmStatic
    fun showToast(content: String?) = show(content)

    @JvmStatic
    fun showLong(content: String?) {
        // Same null rule as show, but with LENGTH_LONG.
        showToastWithAppContext(content ?: return, Toast.LENGTH_LONG)
    }
}
