/*
 * Dialog that starts a newbie tutorial. Factory.newInstance stores a scope string and a list of
 * image IDs in the arguments. Tapping OK passes them to NewbieTutorialActivity and dismisses the
 * dialog. The dialog ignores outside touches, has a transparent background, and is sized in
 * onStart.
 */
package app.tutorial

import android.os.Bundle
import android.view.WindowManager
import app.base.BaseDialogFragment
import app.ui.binding.TutorialDialogBinding
import app.util.ConfirmDialog
import com.torlatec.jus.R
import com.torlatec.jus.common.viewbinding.FragmentViewBindingDelegate
import com.torlatec.jus.tutorial.NewbieTutorialActivity
import app.util.setThrottledClickListener as onClick
import app.util.DensityUtils
import common.util.ScreenUtils as ScreenUtils2

class TutorialDialog : BaseDialogFragment(R.layout.tutorial_dialog) {

	companion object Factory {
		/**
		 * Values go into the arguments Bundle, so they survive fragment recreation.
		 */
		fun newInstance(scope: String, images: ArrayList<Int>) = TutorialDialog().apply {
			arguments = Bundle().apply {
				putString("scope", scope)
				putIntegerArrayList("images", images)
			}
		}
	}

	private val binding by FragmentViewBindingDelegate(TutorialDialogBinding::class.java, this)

	override fun initView(savedInstanceState: Bundle?) {
		setCancelOnTouchOutside(false)
		setTransparentBackground()

		binding.btnOk.onClick {
			// If either argument is missing, the click does nothing and the dialog stays open.
			val images = arguments?.getIntegerArrayList("images") ?: return@onClick
			val scope = arguments?.getString("scope") ?: return@onClick

			NewbieTutorialActivity.Launcher.start(it.context, scope, images)
			ConfirmDialog.dismissDialogSafely(this@TutorialDialog)
		}
	}

	override fun onStart() {
		super.onStart()

		// Done in onStart, when the dialog window exists. Example: a 1080px screen at density 3
		// gives 72px padding, so the width is 1080 - 144 = 936px.
		val screenWidth = ScreenUtils2.getScreenWidth(requireContext())
		val horizontalPadding = DensityUtils.dp2px(requireContext(), 24f)

		setWindowSize(screenWidth - horizontalPadding * 2, WindowManager.LayoutParams.WRAP_CONTENT)
	}
}
