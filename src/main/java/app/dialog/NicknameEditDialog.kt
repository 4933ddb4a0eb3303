/*
 * Centered dialog prefilled with the current nickname. It hands the edited text to a callback when
 * the user confirms, and closes on cancel.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.NicknameEditBinding
import com.torlatec.jus.R

class NicknameEditDialog(context: Context, name: String, val listener: (t: String) -> Unit) :
	Dialog(context, R.style.dialog) {

	/**
	 * The binding is created lazily and is first read by setContentView, so the layout is inflated
	 * once during init.
	 */
	private val binding by lazy {
		NicknameEditBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_nickname_edit, null))
	}

	init {
		initDialog(name)
	}

	private fun initDialog(name: String) {
		setContentView(binding.root)
		setCancelable(false)
		setCanceledOnTouchOutside(true)
		window?.setGravity(Gravity.CENTER)
		val dm = DisplayMetrics()
		window?.windowManager?.defaultDisplay?.getMetrics(dm)
		// The width is 90% of the display width, e.g. 1080 px gives 972 px.
		window?.setLayout((dm.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
		binding.etNickname.setText(name)
		// The text is passed as typed, untrimmed, and confirm does not dismiss, so closing is left
		// to the callback's owner.
		binding.btnConfirm.setOnClickListener {
			listener(binding.etNickname.text.toString())
		}
		binding.btnCancel.setOnClickListener {
			dismiss()
		}
	}
}
