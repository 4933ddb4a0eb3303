/*
 * Base prompt dialog on the dialog_simple layout, stretched to the full screen width. All four
 * views are looked up once in init, so the layout must contain every id. Both buttons only dismiss
 * until setConfirmListener installs one shared listener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torlatec.jus.R

/**
 * 标题 + 内容 + 取消/确定两个按钮的提示框；两个按钮都交给 setConfirmListener 的监听（按 id 区分）
 */
open class SimpleDialog(context: Context) : Dialog(context, R.style.dialog) {

    private val titleView: TextView
    private val messageView: TextView
    protected val cancelButton: TextView
    protected val confirmButton: TextView

    init {
        setContentView(R.layout.dialog_simple)
        // Widens the window to full width, while its height wraps the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleView = findViewById(R.id.tvTitle)
        messageView = findViewById(R.id.tvMsg)
        cancelButton = findViewById(R.id.btn_cancel)
        confirmButton = findViewById(R.id.btn_ok)
        cancelButton.setOnClickListener { dismiss() }
        confirmButton.setOnClickListener { dismiss() }
    }

    /**
     * An overload for String, separate from Dialog.setTitle(CharSequence), so the text lands in
     * tvTitle rather than in the window's own title.
     */
    fun setTitle(title: String?) {
        titleView.text = title
        // Null or empty hides the view, so no blank row is left.
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setMessage(message: String?) {
        messageView.text = message
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTitleAndConfirmText(title: String?, confirmText: String) {
        setTitle(title)
        confirmButton.text = confirmText
    }

    fun setCancelText(text: String) {
        cancelButton.text = text
    }

    fun setCancelTextColor(colorRes: Int) {
        cancelButton.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setSpacing(spacing: Int) {
        // Changes only the message's bottom padding, in pixels; the other sides keep their current
        // values.
        messageView.setPadding(messageView.paddingLeft, messageView.paddingTop, messageView.paddingRight, spacing)
    }

    fun hideCancelButton() {
        cancelButton.visibility = View.GONE
    }

    fun hideConfirmButton() {
        confirmButton.visibility = View.GONE
    }

    /**
     * Replaces the dismiss handlers set in init, so the dialog no longer closes by itself and the
     * listener must call dismiss if it should.
     */
    fun setConfirmListener(listener: View.OnClickListener) {
        cancelButton.setOnClickListener(listener)
        confirmButton.setOnClickListener(listener)
    }
}
