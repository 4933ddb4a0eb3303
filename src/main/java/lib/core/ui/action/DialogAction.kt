/*
 * What a dialog screen offers: a way to close itself, a typed view lookup that may return null,
 * and view setup from saved state.
 */
package lib.core.ui.action

import android.os.Bundle
import android.view.View

/**
 * 对话框页面的基本动作
 */
interface DialogAction {
    fun close()

    fun <V : View> findViewById(id: Int): V?

    fun initView(savedInstanceState: Bundle?)
}
