/*
 * Lets the user set a new password using an SMS code sent to their phone. The phone field is
 * prefilled from the session user, and SpaceStripWatcher keeps spaces out of the new password. Get
 * code checks that the number starts with "1" and has 11 characters, asks for confirmation, then
 * requestSmsCode sends a "passwordModify" code. On success, that call clears the code field,
 * starts a 60-second countdown and greys out the button. Next needs a phone, a code and a
 * password, then calls pwdModify and closes the screen on success.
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
import app.ui.binding.UpdatePwdBinding
import com.blankj.utilcode.util.RegexUtils
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodySendCode
import com.torlatec.jus.common.model.BodyUpdatePassword

class UpdatePwdActivity : MyBaseVBActivity<UpdatePwdBinding>(), ResendCountDownTimer.OnFinishListener {

    /**
     * Created in initViews with a 60000 ms total and 1000 ms ticks. The send-success callback
     * starts it, so initViews must have run first.
     */
    private lateinit var time: ResendCountDownTimer

    override fun initViews() {
        setToolbarTitle("设置密码")

        // 创建倒计时
        time = ResendCountDownTimer(
            60000,
            1000,
            mBinding.getCodeButton,
            this
        )

        // A null realPhone leaves the field empty.
        mBinding.phoneInput.setText(SessionManager.getInstance().getUser().realPhone ?: "")

        // Because spaces are removed as the user types, the password sent by updatePassword has no
        // spaces inside it as well as none at its ends.
        mBinding.newPasswordInput.addTextChangedListener(SpaceStripWatcher(mBinding))

        // 设置点击监听（使用扩展函数）
        setThrottledClickListeners(mBinding.getCodeButton, mBinding.clearIcon, mBinding.nextButton) { v ->
            when (v.id) {
                R.id.getPhoneCodeBtn -> {
                    if (getTextTrimmed(mBinding.phoneInput).isEmpty()) {
                        showToastWithContext("请输入手机号")
                        return@setThrottledClickListeners
                    }
                    // Example: "12345" fails on length. An 11-character string starting with "1"
                    // passes this check but still goes through RegexUtils in requestSmsCode.
                    if (!getTextTrimmed(mBinding.phoneInput).startsWith("1") || getTextTrimmed(mBinding.phoneInput).length != 11) {
                        showToastWithContext("请输入正确的手机号码")
                        return@setThrottledClickListeners
                    }

                    // The SMS is requested only from the dialog's "确认" lambda. The message shows
                    // the raw, untrimmed field text.
                    ConfirmDialog(this).showSimpleDialog(
                        "", "确认给手机号" + mBinding.phoneInput.text + "发送短信吗？",
                        "取消",
                        "确认"
                    ) {
                        requestSmsCode()
                    }
                }
                R.id.ivClear -> {
                    // The empty text reaches the phone text watcher, which hides clearIcon.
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
                    // Checked last, so the phone and code messages take priority. Only emptiness
                    // is tested; there is no length or strength rule.
                    if (getTextTrimmed(mBinding.newPasswordInput).isEmpty()) {
                        showToastWithContext("请输入密码")
                        return@setThrottledClickListeners
                    }
                    updatePassword()
                }
            }
        }

        // 添加文本变化监听器
        mBinding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // A null s leaves clearIcon as it was.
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
                // Both this listener and the text watcher set clearIcon; losing focus hides it
                // regardless of text.
                mBinding.clearIcon.visibility = View.VISIBLE
            } else {
                mBinding.clearIcon.visibility = View.INVISIBLE
            }
        }
    }

    private fun updatePassword() {
        // The arguments go in the order phone, new password, code, all trimmed.
        RequestClient.getInstance().pwdModify(
            BodyUpdatePassword(
                getTextTrimmed(mBinding.phoneInput),
                getTextTrimmed(mBinding.newPasswordInput),
                getTextTrimmed(mBinding.codeInput)
            )
        ).subscribe(object : ProgressSubscriber<Any>(activity) {
            override fun onNext(obj: Any) {
                showToastWithContext("设置密码成功")

                // Runs only after a successful response; on failure the screen stays open with the
                // entered values.
                finish()
            }
        })
    }

    private fun requestSmsCode() {
        // If RegexUtils.isMobileExact rejects the number, nothing is sent and no message is shown.
        if (getTextTrimmed(mBinding.phoneInput).isNotEmpty() && RegexUtils.isMobileExact(getTextTrimmed(mBinding.phoneInput))) {
            RequestClient.getInstance()
                .smsSendCode(BodySendCode(getTextTrimmed(mBinding.phoneInput), "passwordModify"))
                .subscribe(object : ProgressSubscriber<Any>(activity) {
                    override fun onNext(obj: Any) {
                        // Clears any previously typed code when a fresh SMS has been sent.
                        mBinding.codeInput.setText("")
                        showToast("发送成功")
                        time.start()
                        mBinding.getCodeButton.setTextColor(resources.getColor(R.color.text_ys_gray))
                        // Greyed out and not clickable, so no repeat sends while the countdown
                        // runs.
                        mBinding.getCodeButton.isClickable = false
                    }
                })
        }
    }

    /**
     * The timer calls this through the OnFinishListener passed in initViews; it restores the red
     * text colour.
     */
    override fun onComplete() {
        mBinding.getCodeButton.setTextColor(resources.getColor(R.color.text_ys_red))
    }

    override fun createBinding(): UpdatePwdBinding {
        return UpdatePwdBinding.inflate(layoutInflater)
    }
}
