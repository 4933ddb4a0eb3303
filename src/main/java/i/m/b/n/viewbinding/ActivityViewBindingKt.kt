/*
 * Gives a ComponentActivity a view-binding delegate for binding type T. The reified T lets the
 * binding class be passed without an explicit argument.
 */
package i.m.b.n.viewbinding

import androidx.activity.ComponentActivity
import com.torlatec.jus.common.viewbinding.ActivityViewBindingDelegate

inline fun <reified T : androidx.viewbinding.ViewBinding> ComponentActivity.viewBinding(): ActivityViewBindingDelegate<T> {
    return ActivityViewBindingDelegate(T::class.java,this)
}
