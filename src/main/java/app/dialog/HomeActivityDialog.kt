/*
 * Shows a centered promotional popup image for one home config entry. Tapping the image reports
 * that entry to the HomeActivityListener and then closes the dialog, while the cancel icon only
 * closes it. Touching outside does not dismiss it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.HomeDataBean

class HomeActivityDialog(context: Context, val item: HomeDataBean.ConfigDTO.Pop1DTO, val listener: HomeActivityListener) :
	Dialog(context, R.style.dialog) {

	init {
		initDialog()
		bindClicks()
	}

	private fun initDialog() {
		setContentView(R.layout.dialog_home_activity)
		window?.setGravity(Gravity.CENTER)
		window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		setCanceledOnTouchOutside(false)
		loadImage()
	}

	private fun bindClicks() {
		findViewById<ImageView>(R.id.ivDialogCancel).setOnClickListener {
			dismiss()
		}
		findViewById<ImageView>(R.id.ivActivityPic).setOnClickListener {
			listener.onItemClick(item)
			dismiss()
		}
	}

	private fun loadImage() {
		// Glide loads imgUrl asynchronously, so the picture may appear after the dialog is already
		// showing.
		Glide.with(context).load(item.imgUrl).into(findViewById<ImageView>(R.id.ivActivityPic))
	}


}
