/*
 * Shows a full-width modal that cannot be cancelled and counts down in whole seconds, closing
 * itself when time runs out. startCountdown creates the timer that dismiss cancels, so it must run
 * before the dialog is dismissed.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.TextView
import com.torlatec.jus.R

class CountdownDialog (context: Context) : Dialog(context, R.style.dialog){
    private lateinit var time: CountDownTimer
    init {
        setContentView(R.layout.dialog_transaction)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.apply {
            val d = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(d)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * 开始计时
     */
    fun startCountdown(
        millisInFuture: Long
    ) {
        time = object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 4600 ms left shows 4.
                findViewById<TextView>(R.id.tvSecond).text = (millisUntilFinished / 1000L).toString()
            }

            override fun onFinish() {
                dismiss()
            }
        }.start()

    }


    /**
     * Cancelling first stops further ticks from writing to the view once it is closed.
     */
    override fun dismiss() {
        time.cancel()
        super.dismiss()
    }
}
