package com.torlatec.jus.common.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that binds the fragment's view on first read and drops the binding when the
 * view is destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
  bindingClass: Class<T>,
  private val fragment: Fragment,
) : ReadOnlyProperty<Fragment, T> {

  private var binding: T? = null

  private val bindMethod: Method = bindingClass.getMethod("bind", View::class.java)

  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
    binding?.let { return it }
    val lifecycle = fragment.viewLifecycleOwner.lifecycle
    check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
      "Cannot access view bindings. View lifecycle is ${lifecycle.currentState}!"
    }
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_DESTROY) binding = null
    })
    return (bindMethod.invoke(null, fragment.requireView()) as T).also { binding = it }
  }
}
