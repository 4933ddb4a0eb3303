/*
 * Shows a centered confirmation dialog that the user must answer with one of its two buttons.
 * Cancel dismisses it, while confirm runs the supplied callback without dismissing.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import app.ui.binding.ClearCacheBinding
import com.torlatec.jus.R

class ClearCacheDialog(
    mContext: Context,
    listener: () -> Unit
) : Dialog(mContext, R.style.dialog) {

    private val binding: ClearCacheBinding =
        ClearCacheBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.dialog_clear_cache, null))

    init {
        setContentView(binding.root)
        // Turning off cancel also blocks the back key, which setCanceledOnTouchOutside alone would
        // not.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.setGravity(Gravity.CENTER)
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            listener.invoke()
        }
    }
}
