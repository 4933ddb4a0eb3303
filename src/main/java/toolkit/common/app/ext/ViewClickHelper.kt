@file:JvmName("ViewClickHelper")

package toolkit.common.app.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Sets this [View]'s [listener] as throttled, with [intervalMillis]
 */
fun View.setThrottledClickListener(intervalMillis: Long, listener: View.OnClickListener) =
    setOnClickListener(ThrottledClickListener(intervalMillis, listener))

/**
 * Matches ThrottledClickListener's own default interval.
 */
const val defaultInterval = 500L

/**
 * Sets this [View]'s [listener] as throttled, using a [defaultInterval] of 500 milliseconds
 */
fun View.setDefaultThrottledClickListener(listener: View.OnClickListener) =
    setThrottledClickListener(defaultInterval, listener)

/**
 * Sets the views' [listener] as throttled, with [intervalMillis]
 */
fun <T : View> Array<out T>.setThrottledClickListeners(
    intervalMillis: Long,
    listener: View.OnClickListener
) {
    // One listener for all views, so they share a single throttle
    val throttledListener = ThrottledClickListener(intervalMillis, listener)
    // A click on any of these views blocks clicks on all of them until the interval passes.
    forEach {
        it.setOnClickListener(throttledListener)
    }
}

/**
 * Sets the views' [listener] as throttled, using a [defaultInterval] of 500 milliseconds
 */
fun <T : View> Array<out T>.setDefaultThrottledClickListeners(listener: View.OnClickListener) =
    setThrottledClickListeners(
        intervalMillis = defaultInterval,
        listener = listener
    )

/**
 * When attachToRoot is false, this group only supplies layout params. When it is true, the
 * returned View is this group, not the inflated layout.
 */
@JvmOverloads
fun ViewGroup.inflate(
    @LayoutRes resource: Int,
    attachToRoot: Boolean = false
): View =
    LayoutInflater.from(context).inflate(resource, this, attachToRoot)
