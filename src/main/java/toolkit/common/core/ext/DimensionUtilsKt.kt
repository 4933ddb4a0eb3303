/*
 * Extension conversions from dp and sp to pixels using the context's display metrics, or the
 * system's when no context is available.
 */
package toolkit.common.core.ext

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import com.brabeno.basetools.BaseAppContext as ContextProvider

private val displayMetrics: DisplayMetrics
    get() {
        val context = ContextProvider.getContext()
        val resources = context?.resources
        return (resources ?: Resources.getSystem()).displayMetrics
    }

/**
 * The 0.5 rounds on later truncation: 10.3f.dpToPx() at density 2 is 21.1, so toInt() gives 21.
 */
fun Float.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics) + .5f

fun Int.dpToPx(): Float = toFloat().dpToPx()

fun Float.spToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, displayMetrics)

fun Int.spToPx(): Float = toFloat().spToPx()
