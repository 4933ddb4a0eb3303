/*
 * Both methods have empty bodies, so callers may call attach and clear in any order, or not at
 * all, with no effect.
 */
package app.base.ui.util.viewbinding

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * 绑定对象与页面生命周期的关联；本项目只用普通 ViewBinding，它不持有生命周期，也无需解绑
 */
object ViewBindingUtils {
    @Suppress("UNUSED_PARAMETER")
    fun attach(binding: ViewBinding, owner: LifecycleOwner?) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun clear(binding: ViewBinding?) {
    }
}
