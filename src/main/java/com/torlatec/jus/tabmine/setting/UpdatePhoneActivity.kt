/*
 * Verifies the user's current phone number by SMS code before moving on to
 * UpdateSurePhoneActivity. The phone field is prefilled from the session user. Get code checks
 * that the number starts with "1" and has 11 characters, asks for confirmation in a dialog, then
 * requestSmsCode sends a "phoneVerify" code. On success, that call clears the code field, starts a
 * 60-second ResendCountDownTimer and greys out the button. Next needs a phone and a code, then
 * calls phoneVerify. The clear icon is shown and hidden by both a text watcher and a focus
 * listener.
 */
package com.torlatec.jus.tabmine.setting

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.jus.SessionManager
import app.util.ConfirmDialog
import app.util.ResendCountDownTimer
import app.util.setThrottledClickListeners
import app.util.showToastWithContext
import app.ui.binding.UpdatePhoneBinding
import com.blankj.utilcode.util.RegexUtils
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyPhoneVerify
import com.torlatec.jus.common.model.BodySendCode

class UpdatePhoneActivity : MyBaseVBActivity<UpdatePhoneBinding>(), ResendCountDownTimer.OnFinishListener {

    /**
     * Built in initViews with a 60000 ms total and 1000 ms ticks. requestSmsCode's success
     * callback starts it, so initViews must run before any send.
     */
    private lateinit var time: ResendCountDownTimer

    override fun initViews() {
        setToolbarTitle("修改手机号码")

        // 创建倒计时
        time = ResendCountDownTimer(
            60000,
            1000,
            mBinding.phoneCodeButton,
            this
        )

        // A null realPhone gives an empty field rather than the text "null".
        mBinding.phoneInput.setText(SessionManager.getInstance().getUser().realPhone ?: "")

        // 设置点击监听（使用扩展函数）
        setThrottledClickListeners(mBinding.phoneCodeButton, mBinding.clearIcon, mBinding.nextButton) { v ->
            when (v.id) {
                R.id.getPhoneCodeBtn -> {
                    if (getTextTrimmed(mBinding.phoneInput).isEmpty()) {
                        showToastWithContext("请输入手机号")
                        return@setThrottledClickListeners
                    }
                    // Fast local gate. "12345" fails on length, and any 11-character string
                    // starting with "1" passes here. requestSmsCode still applies RegexUtils after
                    // the dialog.
                    if (!getTextTrimmed(mBinding.phoneInput).startsWith("1") || getTextTrimmed(mBinding.phoneInput).length != 11) {
                        showToastWithContext("请输入正确的手机号码")
                        return@setThrottledClickListeners
                    }

                    // Nothing is sent unless the user taps "确认"; that button's lambda runs
                    // requestSmsCode. The message shows the untrimmed field text.
                    ConfirmDialog(this).showSimpleDialog(
                        "", "确认给手机号" + mBinding.phoneInput.text + "发送短信吗？",
                        "取消",
                        "确认"
                    ) {
                        requestSmsCode()
                    }
                }
                R.id.ivClear -> {
                    // Clearing fires the phone text watcher with empty text, which hides
                    // clearIcon.
                    mBinding.phoneInput.setText("")
                }
                R.id.stvNext -> {
                    if (getTextTrimmed(mBinding.phoneInput).isEmpty()) {
                        showToastWithContext("请输入手机号")
                        return@setThrottledClickListeners
                    }
                    if (getTextTrimmed(mBinding.codeInput).isEmpty()) {
                        showToastWithContext("请输入验证码")
                        return@setThrottledClickListeners
                    }
                    // The code is only checked for emptiness here; whether it is correct is left
                    // to the phoneVerify response.
                    verifyPhone()
                }
            }
        }

        // 添加文本变化监听器
        mBinding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // A null s leaves clearIcon's visibility unchanged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        mBinding.clearIcon.visibility = View.VISIBLE
                    } else {
                        mBinding.clearIcon.visibility = View.INVISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // 获取焦点时显示 clearIcon
        mBinding.phoneInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && mBinding.phoneInput.text!!.isNotEmpty()) {
                // This focus listener and the text watcher both drive clearIcon, so losing focus
                // hides it even when text remains.
                mBinding.clearIcon.visibility = View.VISIBLE
            } else {
                mBinding.clearIcon.visibility = View.INVISIBLE
            }
        }
    }

    private fun verifyPhone() {
        // Both values are trimmed, matching the checks done in the Next branch.
        RequestClient.getInstance().phoneVerify(
            BodyPhoneVerify(
                getTextTrimmed(mBinding.phoneInput),
                getTextTrimmed(mBinding.codeInput)
            )
        ).subscribe(object : ProgressSubscriber<Any>(activity) {
            override fun onNext(obj: Any) {
                // Only a successful response reaches onNext. finish() then removes this screen, so
                // Back from the next screen does not return here.
                launchActivity(UpdateSurePhoneActivity::class.java)

                finish()
            }
        })
    }

    private fun requestSmsCode() {
        // A second check through RegexUtils.isMobileExact. If it fails, nothing is sent and no toast
        // appears.
        if (getTextTrimmed(mBinding.phoneInput).isNotEmpty() && RegexUtils.isMobileExact(getTextTrimmed(mBinding.phoneInput))) {
            // The "phoneVerify" type is sent with the trimmed number.
            RequestClient.getInstance()
                .smsSendCode(BodySendCode(getTextTrimmed(mBinding.phoneInput), "phoneVerify"))
                .subscribe(object : ProgressSubscriber<Any>(activity) {
                    override fun onNext(obj: Any) {
                        // Clears any earlier code so that an old one is not submitted with the new
                        // SMS.
                        mBinding.codeInput.setText("")
                        showToast("发送成功")
                        time.start()
                        mBinding.phoneCodeButton.setTextColor(resources.getColor(R.color.text_ys_gray))
                        // With its colour greyed and clicks disabled, the button cannot send again
                        // while the countdown runs.
                        mBinding.phoneCodeButton.isClickable = false
                    }
                })
        }
    }

    /**
     * Called through the OnFinishListener this activity passed to the timer; it sets the button's
     * text back to red.
     */
    override fun onComplete() {
        mBinding.phoneCodeButton.setTextColor(resources.getColor(R.color.text_ys_red))
    }

    /**
     * Inflates the layout from the activity's layoutInflater.
     */
    override fun createBinding(): UpdatePhoneBinding {
        return UpdatePhoneBinding.inflate(layoutInflater)
    }
}
