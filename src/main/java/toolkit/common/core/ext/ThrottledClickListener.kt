/*
 * Forwards a click only once intervalMillis has passed since the last forwarded one; the default
 * is read from getInterval() at construction, so later changes don't apply.
 */
package toolkit.common.core.ext

import android.os.SystemClock
import android.view.View

class ThrottledClickListener @JvmOverloads constructor(
    private val intervalMillis: Long = getInterval(),
    private val clickListener: View.OnClickListener?
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < intervalMillis) return
        lastClickTime = currentTime
        clickListener?.onClick(v)
    }
}
