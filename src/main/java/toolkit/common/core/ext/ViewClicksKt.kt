package toolkit.common.core.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Sets [View]'s clickListener as throttled, with [intervalMillis]
 */
fun View.setThrottledClickListener(intervalMillis: Long, clickListener: View.OnClickListener) =
    setOnClickListener(ThrottledClickListener(intervalMillis, clickListener))

/**
 * Sets [View]'s clickListener as throttled, using the default interval
 */
fun View.setDefaultThrottledClickListener(clickListener: View.OnClickListener) =
    setThrottledClickListener(interval, clickListener)

/**
 * Sets [Array<View>]'s clickListener as throttled, with [intervalMillis]
 */
fun <T : View> Array<out T>.setThrottledClickListeners(
    intervalMillis: Long,
    clickListener: View.OnClickListener
) {
    // One listener for all views, so they share a single throttle
    val throttledListener = ThrottledClickListener(intervalMillis, clickListener)
    // A click on any view in the array throttles all of them.
    forEach {
        it.setOnClickListener(throttledListener)
    }
}

/**
 * Sets [Array<View>]'s clickListener as throttled, using the default interval
 */
fun <T : View> Array<out T>.setDefaultThrottledClickListeners(clickListener: View.OnClickListener) =
    setThrottledClickListeners(interval, clickListener)

/**
 * Shared by every default-interval setter. A change applies only to listeners created afterwards.
 */
private var interval: Long = 500
    private set

fun getInterval() = interval

/**
 * Zero or below lets every click through, because elapsed time since the last click is never
 * negative.
 */
fun setInterval(intervalMillis: Long) {
    interval = intervalMillis
}

/**
 * Inflates [layoutId] with this [ViewGroup] as parent, attaching to it only if [attachToParent]
 */
@JvmOverloads
fun ViewGroup.inflate(
    @LayoutRes layoutId: Int,
    attachToParent: Boolean = false
): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToParent)
