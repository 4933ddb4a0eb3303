/*
 * Supplies a ViewBinding for a ComponentActivity as a read-only property delegate, calling the
 * binding class's static bind and inflate methods by reflection. The first read registers a
 * destroy observer, then tries to bind each child of the content view and inflates a new layout
 * only if none binds. The result is cached in the binding field until ON_DESTROY clears it, so a
 * later read rebuilds it.
 */
package com.torlatec.jus.common.viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.base.ui.util.viewbinding.ViewBindingUtils
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewBinding>(
  bindingClass: Class<T>,
  private val activity: ComponentActivity,
) : ReadOnlyProperty<ComponentActivity, T>, LifecycleEventObserver {

  private var binding: T? = null

  /**
   * Both lookups run at construction, so a binding class without either static method fails here
   * rather than on first read.
   */
  private val bindMethod: Method = bindingClass.getMethod(
    "bind",
    View::class.java
  )

  private val inflateMethod: Method = bindingClass.getMethod(
    "inflate",
    LayoutInflater::class.java
  )

  @Suppress("UNCHECKED_CAST")
  private fun inflateBinding(
    layoutInflater: LayoutInflater,
    owner: LifecycleOwner?,
  ) {
    attachBinding(
      inflateMethod.invoke(null, layoutInflater) as T,
      owner
    )
  }

  private fun observeLifecycle(lifecycleOwner: LifecycleOwner?) {
    val lifecycle = lifecycleOwner?.lifecycle ?: return
    // Removing first keeps this observer registered at most once, even if bindings are attached
    // repeatedly.
    lifecycle.removeObserver(this)
    lifecycle.addObserver(this)
  }

  private fun attachBinding(binding: T, lifecycleOwner: LifecycleOwner?) {
    this.binding = binding
    ViewBindingUtils.attach(binding, lifecycleOwner)
    observeLifecycle(lifecycleOwner)
  }

  override fun getValue(
    thisRef: ComponentActivity,
    property: KProperty<*>,
  ): T {

    binding?.let { return it }

    val lifecycle = activity.lifecycle
    val viewLifecycleOwner = activity
    // INITIALIZED is above every state but DESTROYED, so this check rejects only a destroyed
    // activity.
    check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
      "Cannot access view bindings. View lifecycle is ${lifecycle.currentState}!"
    }

    viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
          ViewBindingUtils.clear(binding)
          binding = null
        }
      }
    })

    val rootView = thisRef.findViewById<ViewGroup>(android.R.id.content)

    // Try to bind to an already inflated content child before inflating a new layout
    val viewGroup = rootView
    for (i in 0 until viewGroup.childCount) {
      @Suppress("UNCHECKED_CAST")
      val bind = runCatching {
        bindMethod.invoke(null, viewGroup.getChildAt(i))
      }.getOrNull()
      if (bind != null) {
        binding = bind as T
        ViewBindingUtils.attach(bind, viewLifecycleOwner)
        break
      }
    }
    if (binding == null) {
      // Inflation passes the activity as owner, which also registers this delegate's own destroy
      // observer.
      inflateBinding(thisRef.layoutInflater, thisRef)
    }

    return binding!!
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_DESTROY) {
      ViewBindingUtils.clear(binding)
      binding = null
    }
  }
}
