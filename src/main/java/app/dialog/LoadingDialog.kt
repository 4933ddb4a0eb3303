/*
 * A dialog built entirely in code: a centred vertical column holding a spinner above two text
 * views that start hidden. A null context fails at requireNotNull with IllegalArgumentException
 * before anything is built. setContent swaps the spinner for the filled title and message and
 * moves the window to the top; nothing here shows the spinner again.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A progress spinner; after setContent it shows a title and message instead (the notice shown
 * while a permission is being asked for).
 */
class LoadingDialog(context: Context?) : Dialog(requireNotNull(context)) {
    private val progress = ProgressBar(getContext())
    private val title = TextView(getContext()).apply {
        textSize = 16f
        setTypeface(typeface, Typeface.BOLD)
        visibility = View.GONE
    }
    private val content = TextView(getContext()).apply {
        textSize = 14f
        visibility = View.GONE
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 16 dp in pixels, e.g. 32 at density 2.0; toInt drops any fraction.
        val padding = (16 * getContext().resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(getContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(progress)
            addView(title)
            addView(content)
        })
        // Only outside touches are blocked; setCancelable is not called here, so back still
        // cancels.
        setCanceledOnTouchOutside(false)
    }

    fun setContent(titleText: String, message: String) {
        progress.visibility = View.GONE
        title.text = titleText
        title.visibility = View.VISIBLE
        content.text = message
        content.visibility = View.VISIBLE
        window?.setGravity(Gravity.TOP)
    }

    /**
     * showMessage, setTitleAndContent and setTitleAndMessage are aliases with the same effect.
     */
    fun showMessage(titleText: String, message: String) = setContent(titleText, message)

    fun setTitleAndContent(titleText: String, message: String) = setContent(titleText, message)

    fun setTitleAndMessage(titleText: String, message: String) = setContent(titleText, message)
}
