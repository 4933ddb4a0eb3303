package app.util

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Countdown shown on a button: the seconds left while running (not clickable); at the end the button gets its
 * own label back, is clickable again and the listener is told.
 */
class ResendCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val button: TextView,
    private val listener: OnFinishListener
) : CountDownTimer(millisInFuture, countDownInterval) {
    private val label = button.text

    override fun onTick(millisUntilFinished: Long) {
        button.text = "${millisUntilFinished / 1000}s"
        button.isClickable = false
    }

    override fun onFinish() {
        button.text = label
        button.isClickable = true
        listener.onComplete()
    }

    interface OnFinishListener {
        fun onComplete()
    }
}
