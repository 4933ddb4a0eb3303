/*
 * Shows a centered, full-width prompt whose button label, title, description and icon are chosen
 * by the type code. The layout must be set before bindPlatformInfo and setClickListeners look up
 * views, which is why init runs them last. Tapping the platform button runs the caller's callback
 * and then closes the dialog. The close icon only dismisses, and taps outside the dialog never
 * close it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R

class AuthDialog(
    mContext: Context,
    val type: String,
    val listener: () -> Unit
) : Dialog(mContext, R.style.dialog) {
    /**
     * setContentView must run first; until it does, the findViewById calls in bindPlatformInfo and
     * setClickListeners have no views to find.
     */
    init {
        setContentView(R.layout.dialog_auth)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Only taps outside the dialog are blocked; the back key can still cancel it, because the
        // dialog stays cancelable.
        setCanceledOnTouchOutside(false)
        bindPlatformInfo()
        setClickListeners()
    }

    private fun setClickListeners() {
        findViewById<ImageView>(R.id.ivDialogCancel).setOnClickListener(::onCloseClick)
        findViewById<ShapeTextView>(R.id.stvPlatformBt).setOnClickListener(::onPlatformButtonClick)
    }

    private fun onCloseClick(view: View) = dismiss()

    private fun onPlatformButtonClick(view: View) {
        // The callback runs before dismiss, so any work it starts begins while the dialog is still
        // showing.
        listener()
        dismiss()
    }

    private fun bindPlatformInfo() {
        // Only the three listed codes change the views. Any other type, for example "60004",
        // matches no branch and leaves the layout's own texts and image in place.
        when (type) {
            "60001" -> {
                findViewById<ShapeTextView>(R.id.stvPlatformBt).text = "前往拼多多授权"
                findViewById<TextView>(R.id.tvPlatform).text = "必须拼多多授权才可获取佣金"
                findViewById<TextView>(R.id.tvPlatformDesc).text = "拼多多官方政策调整，请点击下方按钮进行拼多多授权，否则下单无佣金"
                findViewById<ImageView>(R.id.ivPlatform).setImageResource(R.mipmap.icon_auth_pdd)
            }

            "60002" -> {
                findViewById<ShapeTextView>(R.id.stvPlatformBt).text = "前往淘宝授权"
                findViewById<TextView>(R.id.tvPlatform).text = "必须淘宝授权才可获取佣金"
                findViewById<TextView>(R.id.tvPlatformDesc).text = "淘宝官方政策调整，请点击下方按钮进行淘宝授权，否则下单无佣金"
                findViewById<ImageView>(R.id.ivPlatform).setImageResource(R.mipmap.icon_auth_tb)
            }

            "60003" -> {
                findViewById<ShapeTextView>(R.id.stvPlatformBt).text = "前往京东授权"
                findViewById<TextView>(R.id.tvPlatform).text = "必须京东授权才可获取佣金"
                findViewById<TextView>(R.id.tvPlatformDesc).text = "京东官方政策调整，请点击下方按钮进行京东授权，否则下单无佣金"
                findViewById<ImageView>(R.id.ivPlatform).setImageResource(R.mipmap.icon_auth_jd)
            }
        }
    }
}
