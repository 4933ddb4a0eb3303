/*
 * Shows clipboardText in a centered dialog built on view binding. Confirm and copy both pass the
 * clicked view to the same listener and then dismiss, so the caller must tell them apart by the
 * view's id. Close only dismisses, and taps outside the dialog are ignored.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.ui.binding.DialogHomeNoShopBinding
import com.torlatec.jus.R

class ClipboardDialog(
    mContext: Context,
    val clipboardText: String,
    val listener: (View) -> Unit
) : Dialog(mContext, R.style.dialog) {

    val binding: DialogHomeNoShopBinding
    init {
        setContentView(R.layout.dialog_home_no_shop)
        // bind needs the root view that setContentView has just inflated, so this line cannot move
        // above it.
        binding = DialogHomeNoShopBinding.bind(findViewById(R.id.root))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        setClipboardText()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.btnClose.setOnClickListener(::onCloseClick)
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
        binding.btnCopy.setOnClickListener(::onCopyClick)
    }

    private fun onCloseClick(view: View) = dismiss()

    /**
     * The listener gets the view before dismiss, so the caller can check its id to learn which
     * button was pressed.
     */
    private fun onConfirmClick(view: View) {
        listener(view)
        dismiss()
    }

    private fun onCopyClick(view: View) {
        listener(view)
        dismiss()
    }

    private fun setClipboardText() {
        binding.tvClipboard.text = clipboardText
    }
}
