/*
 * Bottom-anchored, full-width sheet for choosing between password login and code login. Each
 * option calls the matching LoginTypeListener method before closing, and the close icon dismisses
 * without any callback.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.torlatec.jus.R

/**
 * loginType is not stored as a property. Only the click lambdas below capture it.
 */
class LoginDialog(context: Context, loginType: LoginTypeListener) : Dialog(context, R.style.bottom_dialog) {

	init {
		initDialog()
		findViewById<RelativeLayout>(R.id.rlPwdLogin).setOnClickListener {
			loginType.onPasswordLogin()
			dismiss()
			dismiss()
		}
		findViewById<RelativeLayout>(R.id.rlCodeLogin).setOnClickListener {
			loginType.onCodeLogin()
			dismiss()
		}
		findViewById<ImageView>(R.id.ivDialogCancel).setOnClickListener {
			dismiss()
		}
	}

	private fun initDialog() {
		setContentView(R.layout.dialog_login)
		window?.setGravity(Gravity.BOTTOM)
		// TYPE_APPLICATION makes this an ordinary application window.
		window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
		window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
	}
}
