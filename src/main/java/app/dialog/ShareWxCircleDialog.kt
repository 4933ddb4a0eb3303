/*
 * Offers two actions in a centered full-width dialog. Each action hands its clicked view to the
 * same listener, so the receiver can only tell them apart by that view.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R

class ShareWxCircleDialog(
    context: Context,
    val listener: (view: View) -> Unit
) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_share_wx_circle)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        placeholder()
        setupClicks()
    }

    private fun setupClicks() {
        // Save leaves the dialog open after reporting. Open reports and then dismisses, and
        // tapping outside also closes the dialog.
        findViewById<ShapeTextView>(R.id.stvSaveCircle).setOnClickListener {
            listener(it)
        }
        findViewById<ShapeTextView>(R.id.stvOpenCircle).setOnClickListener {
            listener(it)
            dismiss()
        }
    }

    private fun placeholder() {
    }
}
