/*
 * Converts dp and sp to pixels using the app's display metrics, or the system's when no
 * application is available.
 */
package toolkit.common.app.ext

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import com.brabeno.basetools.BaseAppContext as AppProvider

private val displayMetrics: DisplayMetrics
    get() {
        val context = AppProvider.getApplication()
        val resources = context?.resources
        return (resources ?: Resources.getSystem()).displayMetrics
    }

/**
 * Adds 0.5 so later truncation rounds to nearest: 10.3dp at density 2 gives 21.1, which truncates
 * to 21.
 */
fun dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics) + .5f

fun dpToPxInt(dp: Int): Float = dpToPx(dp.toFloat())

fun spToPx(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics)

fun spToPxInt(sp: Int): Float = spToPx(sp.toFloat())
