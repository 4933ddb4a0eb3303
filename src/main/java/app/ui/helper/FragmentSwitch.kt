/*
 * Shows one fragment in a container within a single committed transaction. It hides the fragment
 * that is currently visible, and either adds the target or shows it again if it was already added.
 */
package app.ui.helper

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

@JvmOverloads
fun switchFragment(fm: FragmentManager, @IdRes containerId: Int, fragment: Fragment?, tag: String? = null): Fragment? {
    fragment ?: return null
    // The currently visible fragment gets hidden once the new one is shown.
    val lastFragment = fm.fragments.firstOrNull { it != null && it.isVisible }
    // Selecting the visible fragment again returns early, so no empty transaction is committed.
    if (lastFragment == fragment) {
        return fragment
    }

    fm.beginTransaction()
            .apply {
                if (fragment.isAdded) {
                    show(fragment)
                } else {
                    add(containerId, fragment, tag)
                }
                if (lastFragment != null) {
                    hide(lastFragment)
                }
            }
            .commit()

    return fragment
}

fun Fragment?.hasView(): Boolean {
    return this != null && this.view != null
}

/**
 * Both hasView overloads would erase to the same JVM signature, so this one gets a separate name.
 */
@JvmName("hasViewOf")
fun Fragment.hasView(): Boolean = view != null
