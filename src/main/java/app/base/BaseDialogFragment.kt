/*
 * Base dialog fragment that meets DialogAction by sending close through
 * ConfirmDialog.dismissDialogSafely and view lookups to the inflated view. onViewCreated calls
 * initView and then the onPostViewCreated hook, in that order. The window helpers act on the
 * dialog, so they only take effect once it exists.
 */
package app.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.util.ConfirmDialog
import lib.core.ui.action.DialogAction

abstract class BaseDialogFragment @JvmOverloads constructor(contentLayoutId: Int = 0) : DialogFragment(contentLayoutId), DialogAction {

	override fun close() {
		ConfirmDialog.dismissDialogSafely(this)
	}

	/**
	 * Returns null while no view exists, before creation or after destruction.
	 */
	override fun <V : View> findViewById(id: Int): V? = view?.findViewById(id)

	fun setCancelOnTouchOutside(cancel: Boolean) {
		dialog?.setCanceledOnTouchOutside(cancel)
	}

	// 传说中的背景透明化
	fun setTransparentBackground() {
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	}

	fun setWindowSize(width: Int, height: Int) {
		// Does nothing when the dialog or its window is null; TutorialDialog calls it from
		// onStart, when the window exists.
		dialog?.window?.run { setLayout(width, height) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initView(savedInstanceState)
		onPostViewCreated()
	}

	/**
	 * Runs right after initView, so overrides can rely on setup having happened.
	 */
	open fun onPostViewCreated() {}
}
