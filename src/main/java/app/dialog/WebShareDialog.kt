/*
 * Bottom sheet with two share rows. Each row calls its own ShareListener method rather than
 * forwarding a view, then dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torlatec.jus.R

class WebShareDialog(
    mContext: Context,
    listener: ShareListener
) : Dialog(mContext, R.style.bottom_dialog) {
    /**
     * There is one method per row, so callers never need to inspect view ids.
     */
    interface ShareListener {
        fun onWechatShare()
        fun onCircleShare()
    }

    init {
        setContentView(R.layout.dialog_share_web)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        findViewById<LinearLayout>(R.id.llWebWechat).setOnClickListener { onWechatClick(listener, it)}
        findViewById<LinearLayout>(R.id.llWebWXCircle).setOnClickListener { onWxCircleClick(listener, it) }
    }

    /**
     * The callback runs before dismiss, so the sheet is still showing while the caller starts
     * sharing.
     */
    private fun onWechatClick(listener: ShareListener, it: View) {
        listener.onWechatShare()
        this.dismiss()
    }

    private fun onWxCircleClick(listener: ShareListener, it: View) {
        listener.onCircleShare()
        this.dismiss()
    }
}
