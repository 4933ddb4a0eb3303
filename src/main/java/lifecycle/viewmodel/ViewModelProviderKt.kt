/*
 * Private reified shortcut that fetches a ViewModel from this provider by its type argument alone.
 */
package lifecycle.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@MainThread
private inline fun <reified VM : ViewModel> ViewModelProvider.getViewModel(): VM {
    return get(VM::class.java)
}
