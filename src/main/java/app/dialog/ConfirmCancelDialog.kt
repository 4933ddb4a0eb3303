/*
 * Adds setters for the confirm button's text and colour, and for the title together with the
 * cancel text, on top of SimpleDialog; colorRes is a colour resource id resolved with
 * ContextCompat.
 */
package app.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import app.util.ConfirmDialog

/**
 * 取消/确定提示框，按钮文字都可改；点击由 ConfirmDialog 经 setConfirmListener 转给 listener
 */
class ConfirmCancelDialog(context: Context, listener: ConfirmDialog.ConfirmCancelListener?) : SimpleDialog(context) {

    fun setConfirmText(text: String) {
        confirmButton.text = text
    }

    fun setConfirmTextColor(colorRes: Int) {
        confirmButton.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setTitleAndCancelText(title: String?, cancelText: String) {
        setTitle(title)
        cancelButton.text = cancelText
    }
}
