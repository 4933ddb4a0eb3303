/*
 * Builds a bottom-style popup from the select_photo_pop layout with take-photo, pick-photo and
 * cancel buttons. Both photo buttons share the caller's listener, so the caller tells them apart
 * by view id, while cancel only dismisses the popup.
 */
package app.common.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlatec.jus.R
import app.order.popup.BasePopupWindow

class PhotoSelectPopup(
    context: Context,
    onClickListener: View.OnClickListener?,
    ) :
    BasePopupWindow(context) {


    private val takePhotoButton: TextView
    private val pickPhotoButton: TextView
    private val cancelButton: TextView

    init {
        // Inflated without a parent, so the root's layout params are dropped and the size is given
        // to setPopupView below instead.
        val view = LayoutInflater.from(context).inflate(R.layout.select_photo_pop, null)
        takePhotoButton = view.findViewById(R.id.btn_take_photo)
        pickPhotoButton = view.findViewById(R.id.btn_pick_photo)
        cancelButton = view.findViewById(R.id.btn_cancel)

        takePhotoButton.setOnClickListener(onClickListener)
        pickPhotoButton.setOnClickListener(onClickListener)
        cancelButton.setOnClickListener {
            dismiss()
        }

        setPopupView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    }
}
