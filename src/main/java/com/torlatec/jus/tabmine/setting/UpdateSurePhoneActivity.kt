/*
 * Lets the user replace the account's phone number. The entered number is checked for format, and
 * a confirmation dialog leads to an SMS code request; the number and code are then submitted
 * together. A ResendCountDownTimer created in initViews limits resending and calls back onComplete
 * when it ends, so initViews must run before any send succeeds. A successful change posts logout
 * and refresh-login events over EventBus and closes the screen.
 */
package com.torlatec.jus.tabmine.setting

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.jus.Actions
import app.util.ConfirmDialog
import app.util.ResendCountDownTimer
import app.util.setThrottledClickListeners
import app.util.showToastWithContext
import app.ui.binding.ActivityUpdateSurePhoneBinding
import com.blankj.utilcode.util.RegexUtils
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyPhoneVerify
import com.torlatec.jus.common.model.BodySendCode
import com.torlatec.jus.common.model.EventMessage
import org.greenrobot.eventbus.EventBus

class UpdateSurePhoneActivity : MyBaseVBActivity<ActivityUpdateSurePhoneBinding>(), ResendCountDownTimer.OnFinishListener {
    /**
     * Marked lateinit and assigned in initViews; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countDownTimer: ResendCountDownTimer

    /**
     * Submits the trimmed phone and code as BodyPhoneVerify. Only the stvNext click calls it,
     * after checks for emptiness but with no format check.
     */
    private fun requestPhoneModify() {
        RequestClient.getInstance().phoneModify(
            BodyPhoneVerify(getTextTrimmed(binding.setRealPhone), getTextTrimmed(binding.etCode))
        ).subscribe(
            object : ProgressSubscriber<Any>(activity) {
                // Both events are posted before finish() closes the screen.
                override fun onNext(obj: Any) {
                    showToastWithContext("手机号码修改成功")
                    dismissProgressDialog()
                    EventBus.getDefault().post(EventMessage(Actions.ACTION_LOGOUT, ""))
                    EventBus.getDefault().post(EventMessage("action_refresh_login", ""))
                    finish()
                }
            }
        )
    }

    /**
     * Requests an SMS code tagged "phoneModify" for the trimmed number. It runs only from the
     * confirm action of the dialog opened by the getPhoneCodeBtn click.
     */
    private fun sendVerifyCode() {
        if (getTextTrimmed(binding.setRealPhone).isNotEmpty()) {
            // This is a second format check through RegexUtils, after the click handler's own
            // check. If it fails, nothing is sent and no message is shown.
            if (RegexUtils.isMobileExact(getTextTrimmed(binding.setRealPhone))) {
                RequestClient.getInstance().smsSendCode(
                    BodySendCode(getTextTrimmed(binding.setRealPhone), "phoneModify")
                ).subscribe(
                    object : ProgressSubscriber<Any>(activity) {
                        override fun onNext(obj: Any) {
                            // Clearing etCode drops any code typed for an earlier send, so only
                            // the newly sent code gets entered.
                            binding.etCode.setText("")
                            showToast("发送成功")
                            countDownTimer.start() //重新开始
                            binding.getPhoneCodeBtn.setTextColor(resources.getColor(R.color.text_ys_gray))
                            // Greys the button and blocks further taps, so no second code can be
                            // requested right after a send.
                            binding.getPhoneCodeBtn.isClickable = false
                        }
                    }
                )
            }
        }
    }

    /**
     * Called by ResendCountDownTimer when the countdown ends; it switches the button text back to
     * red.
     */
    override fun onComplete() {
        binding.getPhoneCodeBtn.setTextColor(resources.getColor(R.color.text_ys_red))
    }

    override fun createBinding(): ActivityUpdateSurePhoneBinding {
        return ActivityUpdateSurePhoneBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setToolbarTitle("修改手机号")
        // 60_000 ms in total with 1000 ms ticks gives 60 one-second steps. The timer is bound to
        // getPhoneCodeBtn and reports its end back to this activity.
        countDownTimer = ResendCountDownTimer(60_000L, 1000, binding.getPhoneCodeBtn, this)
        binding.run {
            setThrottledClickListeners(getPhoneCodeBtn, ivClear, stvNext) { view ->
                when (view.id) {
                    R.id.ivClear -> setRealPhone.setText("")
                    R.id.getPhoneCodeBtn -> {
                        if (getTextTrimmed(setRealPhone).isEmpty()) {
                            showToastWithContext("请输入手机号")
                            return@setThrottledClickListeners
                        }
                        // Accepts exactly 11 trimmed characters starting with "1". A 10-character
                        // entry, or one starting with "2", is rejected with a toast.
                        if (!(getTextTrimmed(setRealPhone).startsWith("1") && getTextTrimmed(setRealPhone).length == 11)) {
                            showToastWithContext("请输入正确的手机号码")
                            return@setThrottledClickListeners
                        }
                        // The dialog shows setRealPhone.text untrimmed, while the checks and the
                        // request use the trimmed text.
                        ConfirmDialog(this@UpdateSurePhoneActivity).showSimpleDialog("", "确认给手机号" + setRealPhone.text + "发送短信吗？", "取消", "确认") {
                            sendVerifyCode()
                        }
                    }
                    // Only the presence of phone and code is checked here, so a number in any
                    // format reaches requestPhoneModify.
                    R.id.stvNext -> {
                        if (getTextTrimmed(setRealPhone).isEmpty()) {
                            showToastWithContext("请输入手机号")
                            return@setThrottledClickListeners
                        }
                        if (getTextTrimmed(etCode).isEmpty()) {
                            showToastWithContext("请输入验证码")
                            return@setThrottledClickListeners
                        }
                        requestPhoneModify()
                    }
                }
            }

            //动态监听EditText内容的变化
            setRealPhone.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        // INVISIBLE hides the clear icon but keeps its space in the layout.
                        if (s.isNotEmpty()) {
                            binding.ivClear.visibility = View.VISIBLE
                        } else {
                            binding.ivClear.visibility = View.INVISIBLE
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })


            //设置监听事件
            setRealPhone.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // text!! asserts that the EditText text is non-null. The icon shows only while
                    // the field is focused and non-empty.
                    if (setRealPhone.text!!.isNotEmpty()) {
                        binding.ivClear.visibility = View.VISIBLE
                    } else {
                        binding.ivClear.visibility = View.INVISIBLE
                    }
                } else {
                    binding.ivClear.visibility = View.INVISIBLE
                }

            }
        }
    }

}
