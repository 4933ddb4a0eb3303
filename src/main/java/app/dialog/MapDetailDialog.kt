/*
 * Centered confirm/cancel dialog over the dialog_map_detail layout. Both buttons notify the
 * MapDetailListener first and then dismiss, and touching outside does not close it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R

class MapDetailDialog(context: Context, val listener: MapDetailListener) : Dialog(context, R.style.dialog) {
	init {
		// initDialog must run before bindClicks because the buttons are looked up in the content
		// view it sets.
		initDialog()
		bindClicks()
	}

	private fun initDialog() {
		setContentView(R.layout.dialog_map_detail)
		window?.setGravity(Gravity.CENTER)
		window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		setCanceledOnTouchOutside(false)
		initViews()
	}

	private fun bindClicks() {
		findViewById<ShapeTextView>(R.id.btnCancel).setOnClickListener {
			listener.onCancel()
			dismiss()
		}
		findViewById<ShapeTextView>(R.id.btnOk).setOnClickListener {
			listener.onConfirm()
			dismiss()
		}
	}

	private fun initViews() {

	}
}
