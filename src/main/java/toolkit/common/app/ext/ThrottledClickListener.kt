/*
 * Drops clicks arriving within intervalMillis of the last forwarded click.
 */
package toolkit.common.app.ext

import android.os.SystemClock
import android.view.View

class ThrottledClickListener @JvmOverloads constructor(
    private val intervalMillis: Long = 500,
    private val clickListener: View.OnClickListener?
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // At 500 ms, clicks at 1000, 1300 and 1600 forward the first and last; 1300 leaves the
        // stored time unchanged.
        if (currentTime - lastClickTime < intervalMillis) return
        lastClickTime = currentTime
        clickListener?.onClick(v)
    }
}
