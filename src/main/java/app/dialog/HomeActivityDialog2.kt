/*
 * Shows a full-width promotional popup whose picture Glide loads from the pop item's imgUrl.
 * Tapping the picture reports that same item through onPopSelected and then dismisses. The close
 * icon only calls onClose, and this class does not dismiss on that path. An outside tap is
 * ignored.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import com.bumptech.glide.Glide

class HomeActivityDialog2(
    context: Context,
    val item: HomeDataBean.ConfigDTO.PopDTO,
    val listener: HomePopupListener
) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_home_activity)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        bindImage()
        setupClicks()
    }

    private fun setupClicks() {
        findViewById<ImageView>(R.id.ivDialogCancel).setOnClickListener {
            listener.onClose()
        }
        findViewById<ImageView>(R.id.ivActivityPic).setOnClickListener {
            listener.onPopSelected(item)
            dismiss()
        }
    }

    private fun bindImage() {
        Glide.with(context).load(item.imgUrl).into(findViewById<ImageView>(R.id.ivActivityPic))
    }
}
