/*
 * Shows a centered withdrawal notice with the item's message and up to two action buttons, both
 * routed to one listener that receives the clicked view. bindContent runs before setupClicks and
 * uses the item's type and idAuth fields to decide which buttons appear and what the main one
 * says. Either button dismisses after the listener returns, and the close icon only dismisses.
 * Outside taps are ignored.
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
import com.torlatec.jus.tabmine.profit.model.WithDrawMoreBean

class WithdrawMoreDialog(
    context: Context,
    val item: WithDrawMoreBean,
    val listener: (view: View) -> Unit
) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_withdraw)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        bindContent()
        setupClicks()
    }

    private fun setupClicks() {
        findViewById<ImageView>(R.id.ivDialogCancel).setOnClickListener { dismiss() }
        findViewById<ShapeTextView>(R.id.stvDialogAuth).setOnClickListener {
            listener.invoke(it)
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.stvDialogDownload).setOnClickListener {
            listener.invoke(it)
            dismiss()
        }
    }

    private fun bindContent() {
        findViewById<TextView>(R.id.tvDialogContent).text = item.msg?:""
        val dialogueType = item.type
        // Type "1" hides the auth button and leaves only the download action. Any other type, null
        // included, keeps the button and labels it by idAuth: "继续提现" (continue withdrawal) when
        // verified, "认证身份" (verify identity) otherwise.
        if (dialogueType == "1") {
            findViewById<ShapeTextView>(R.id.stvDialogAuth).visibility = View.GONE
        } else {
            if (item.idAuth) {
                findViewById<ShapeTextView>(R.id.stvDialogAuth).text = "继续提现"
            } else {
                findViewById<ShapeTextView>(R.id.stvDialogAuth).text = "认证身份"
            }
        }
    }
}
