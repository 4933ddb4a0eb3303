/*
 * A prompt dialog that, once initViews has run, shows only the message and the confirm button; the
 * confirm text and its colour resource are set through the two setters.
 */
package app.jus.base.common.ui.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import app.dialog.SimpleDialog

/**
 * 安装未知来源应用的权限提示：只有提示文字和确认按钮
 */
class UnknownSourceDialog(context: Context) : SimpleDialog(context) {

    fun setConfirmText(text: String) {
        confirmButton.text = text
    }

    fun setConfirmColor(colorRes: Int) {
        confirmButton.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun initViews() {
        setTitle(null)
        hideCancelButton()
    }

    /**
     * 按钮点击已在 SimpleDialog 中绑定，确认动作由 setConfirmListener 设置
     */
    fun bindEvents() {
    }
}
