/*
 * Generic two-button prompt whose title, message and button labels are set through chainable
 * setters after construction; init has already inflated the layout, so the setters write straight
 * into the views. Cancel only dismisses. Confirm calls the optional listener stored by
 * setConfirmListener and then dismisses, so the listener can be attached any time before the tap.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R

/**
 * @Description 通知提示Dialog
 */
class NotificationPromptDialog(context: Context) : Dialog(context, R.style.dialog) {
	/**
	 * Stays null until setConfirmListener is called. A confirm tap then simply closes the dialog.
	 */
	private var confirmListener: View.OnClickListener? = null

	init {
		initDialog()
	}

	private fun initDialog() {
		setContentView(R.layout.dialog_notification_prompt)
		setCanceledOnTouchOutside(false)
		window?.let {
			val dm = DisplayMetrics()
			it.windowManager.defaultDisplay.getMetrics(dm)
			it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		}

		findViewById<ShapeTextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
		findViewById<ShapeTextView>(R.id.tv_confirm).setOnClickListener {
			confirmListener?.onClick(it)
			dismiss()
		}
	}

	/**
	 * Each setter returns this, allowing calls like setTitle(..).setMessage(..).show().
	 */
	fun setCancelText(text: String): NotificationPromptDialog {
		findViewById<ShapeTextView>(R.id.tv_cancel).text = text
		return this
	}

	fun setConfirmListener(onClickListener: View.OnClickListener): NotificationPromptDialog {
		this.confirmListener = onClickListener
		return this
	}

	fun setConfirmText(text: String): NotificationPromptDialog {
		findViewById<ShapeTextView>(R.id.tv_confirm).text = text
		return this
	}

	fun setMessage(msg: String): NotificationPromptDialog {
		findViewById<TextView>(R.id.tvMsg).text = msg
		return this
	}

	/**
	 * This overloads Dialog's setTitle(CharSequence) with a String parameter. It writes into
	 * tvTitle, not the window title.
	 */
	fun setTitle(title: String): NotificationPromptDialog {
		findViewById<TextView>(R.id.tvTitle).text = title
		return this
	}
}
