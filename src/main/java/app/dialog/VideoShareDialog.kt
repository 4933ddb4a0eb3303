/*
 * Bottom share sheet with the same three rows as ShareDialog. The label of the save row depends on
 * videoUrl. Each row dismisses first and then forwards the clicked view to the listener, which
 * decides what to do by the view's id.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.torlatec.jus.R

class VideoShareDialog(
    mContext: Context,
    val videoUrl: String,
    listener: (View) -> Unit
) : Dialog(mContext, R.style.bottom_dialog) {
    init {
        setContentView(R.layout.dialog_share_circle)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // videoUrl is read here only to test whether it is empty. "" gives the batch image-save
        // label, and any other value gives the save-video label.
        if (videoUrl.isEmpty()) { findViewById<TextView>(R.id.tvSaveVideo).text = "批量保存图片" }
        else {
            findViewById<TextView>(R.id.tvSaveVideo).text = "保存视频"
        }

        findViewById<LinearLayout>(R.id.llWechat).setOnClickListener { onWechatClick(listener, it) }
        findViewById<LinearLayout>(R.id.llWXCircle).setOnClickListener { onWxCircleClick(listener, it) }
        findViewById<LinearLayout>(R.id.llDownload).setOnClickListener { onDownloadClick(listener, it) }
    }

    /**
     * dismiss comes before the callback, as in ShareDialog, so the sheet is closing before the
     * caller acts.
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
