/*
 * Bottom sheet with three share rows. Each row first dismisses the dialog and then passes the
 * clicked row's view to the single listener, so the caller picks the target by view id. Taps
 * outside the dialog keep the default Dialog behaviour, since it is never changed here.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torlatec.jus.R

/**
 * 分享对话框
 */
class ShareDialog(
    mContext: Context,
    listener: (View) -> Unit
) : Dialog(mContext, R.style.bottom_dialog) {
    /**
     * listener is a plain constructor parameter, not a property. The click lambdas capture it and
     * pass it on to each handler.
     */
    init {
        setContentView(R.layout.dialog_share)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<LinearLayout>(R.id.llWechat).setOnClickListener { onWechatClick(listener, it) }
        findViewById<LinearLayout>(R.id.llWXCircle).setOnClickListener { onWxCircleClick(listener, it) }
        findViewById<LinearLayout>(R.id.llDownload).setOnClickListener { onDownloadClick(listener, it) }
    }

    /**
     * dismiss runs before the listener, so the sheet is already closing when the caller acts, even
     * if the callback throws.
     */
    private fun onWechatClick(listener: (View) -> Unit, it: View) {
        this.dismiss()
        listener(it)
    }

    private fun onWxCircleClick(listener: (View) -> Unit, it: View) {
        this.dismiss()
        listener(it)
    }

    private fun onDownloadClick(listener: (View) -> Unit, it: View) {
        this.dismiss()
        listener(it)
    }
}
