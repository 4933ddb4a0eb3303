/*
 * Displays a centered, full-width warning dialog whose body text is the errorMessages string from
 * the caller. The init block sets the content view first, then fills the message and wires the
 * clicks, because both look up views in that layout. The main button passes its view to the
 * listener and then closes the dialog. Either cancel control only closes it. An outside tap does
 * not close it, but the back key still can.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R

class DestroyAccountDialog(
    context: Context,
    val errorMessages: String,
    val listener: (view: View) -> Unit
) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_destory_account)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        bindMessage()
        setupClicks()
    }

    private fun setupClicks() {
        findViewById<ImageView>(R.id.ivDialogCancel).setOnClickListener { dismiss() }
        findViewById<ShapeTextView>(R.id.stvDialogLogin).setOnClickListener {
            listener(it)
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.stvDialogCancel).setOnClickListener { dismiss() }
    }

    private fun bindMessage() {
        findViewById<TextView>(R.id.tvDialogContent).text = errorMessages
    }
}
