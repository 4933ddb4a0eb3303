/*
 * Configures a PopupWindow's content, size and focus in one call, and paints its background black
 * at a chosen opacity.
 */
package app.order.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow

/**
 * PopupWindow with the content view, size and background shade set in one place.
 */
open class BasePopupWindow(context: Context) : PopupWindow(context) {

    fun setPopupView(view: View, width: Int, height: Int, focusable: Boolean) {
        contentView = view
        this.width = width
        this.height = height
        isFocusable = focusable
        isOutsideTouchable = true
    }

    /** Black background behind the content, 0 = transparent, 1 = opaque. */
    fun setBackgroundAlpha(alpha: Float) {
        // The fraction is scaled to 0..255 and truncated, so 0.5f gives an alpha of 127 over RGB
        // 0,0,0.
        setBackgroundDrawable(ColorDrawable(Color.argb((alpha * 255).toInt(), 0, 0, 0)))
    }
}
