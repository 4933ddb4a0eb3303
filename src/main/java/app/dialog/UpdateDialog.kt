/*
 * Shows an update prompt that cannot be cancelled, with version text and release notes, and
 * switches to a progress view once downloading starts. When isMustUpdate is "1" the cancel button
 * is hidden. Confirm runs confirmClick with the dialog as receiver, so the caller can call
 * setProgress on it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.UpdateDialogBinding
import app.util.setThrottledClick
import com.torlatec.jus.R

class UpdateDialog(
    mContext: Context,
    isMustUpdate: String,
    version: String,
    content: String,
    confirmClick: UpdateDialog.() -> Unit
) : Dialog(mContext, R.style.dialog) {

    private val binding = UpdateDialogBinding.bind(
        LayoutInflater.from(mContext).inflate(R.layout.dialog_update_app, null)
    )

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setGravity(Gravity.CENTER)
        binding.tvVersion.text="V $version"
        binding.tvContent.text=content
        //必须更新时隐藏关闭按钮
        binding.tvCancel.visibility =
            if (isMustUpdate=="1") View.GONE else View.VISIBLE

        //关闭按钮
        binding.tvCancel.setThrottledClick {
            dismiss()
        }
        //下载按钮
        binding.tvConfirm.setThrottledClick {
            this.confirmClick()
            // Both buttons are disabled after confirm, so the download cannot be started twice or
            // the prompt closed from the cancel button.
            binding.tvConfirm.isEnabled = false
            binding.tvCancel.isEnabled = false
        }
    }

    fun setProgress(progress: Int) {
        binding.tvContent.visibility =View.GONE
        binding.progressBar.visibility=View.VISIBLE
        binding.progressHint.visibility=View.VISIBLE
        // Each call only changes the bar's value, and the visibility changes repeat harmlessly, so
        // the method can be called on every progress update.
        binding.progressBar.progress = progress
        binding.buttonLayout.visibility=View.GONE
    }




}
