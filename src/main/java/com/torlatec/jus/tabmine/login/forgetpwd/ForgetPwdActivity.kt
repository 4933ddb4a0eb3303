/*
 * Lets a user reset a forgotten password by phone number. A tap on the code button checks the
 * number, asks for confirmation and requests an SMS code, and only then starts the countdown
 * timer. The submit button checks phone, code and password locally before sending all three to the
 * server. The timer is created in initViews and used later from validatePhone's success callback
 * and from onComplete, so initViews must run first. A text watcher and a focus listener both set
 * the clear icon's visibility, and an eye icon switches how the password is shown.
 */
package com.torlatec.jus.tabmine.login.forgetpwd

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.ForgetPwdBinding
import app.util.ConfirmDialog
import app.util.ResendCountDownTimer
import app.util.setThrottledClicks
import app.util.showToastWithContext
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyGetPassword
import com.torlatec.jus.common.model.BodySendCode
import com.gyf.immersionbar.ImmersionBar
import com.blankj.utilcode.util.RegexUtils

class ForgetPwdActivity : MyBaseVBActivity<ForgetPwdBinding>(), ResendCountDownTimer.OnFinishListener {
    /**
     * Null until initViews creates it, and started only after the server accepts an SMS request.
     */
    private var countDownTimer: ResendCountDownTimer? = null

    override fun createBinding(): ForgetPwdBinding {
        return ForgetPwdBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarColor(R.color.text_ys_f9).statusBarDarkFont(true).init()
        // Given 60000 and 1000, the code button, and this activity as the finish listener, whose
        // onComplete restores the button color.
        countDownTimer = ResendCountDownTimer(60000, 1000, mBinding.getPhoneCodeBtn, this)
        setThrottledClicks(
            mBinding.getPhoneCodeBtn,
            mBinding.btnForgetPwd,
            mBinding.ivForgetClear,
            mBinding.ivForgetEye
        ) {
            when (it.id) {
                R.id.getPhoneCodeBtn -> {
                    if (getTextTrimmed(mBinding.setForgetPhone).isEmpty()) {
                        showToastWithContext("手机号码不能为空")
                        return@setThrottledClicks
                    }
                    // The number is checked here before the dialog opens: the trimmed number must
                    // start with "1" and be exactly 11 characters long, so "13800000000" passes
                    // while "1380000000" (10 digits) shows the format error.
                    if (getTextTrimmed(mBinding.setForgetPhone).startsWith("1") && getTextTrimmed(mBinding.setForgetPhone).length == 11) {
                        ConfirmDialog(this).showSimpleDialog(
                            "", "确认给手机号${getTextTrimmed(mBinding.setForgetPhone)}发送短信吗？", "取消", "确认"
                        ) {
                            // Runs only after the user confirms in the dialog. validatePhone
                            // checks the number again with RegexUtils.isMobileExact and sends
                            // nothing if that check fails.
                            validatePhone()
                        }
                    } else {
                        showToastWithContext("请输入正确的手机号码")
                    }
                }
                R.id.btnForgetPwd -> {
                    //先判断手机号码是不是为空
                    if (getTextTrimmed(mBinding.setForgetPhone).isEmpty()) {
                        showToastWithContext("手机号码不能为空")
                        return@setThrottledClicks
                    }
                    //判断验证码是不是为空
                    if (getTextTrimmed(mBinding.setForgetCode).isEmpty()) {
                        showToastWithContext("验证码不能为空")
                        return@setThrottledClicks
                    }
                    //判断密码是不是为空
                    if (getTextTrimmed(mBinding.setForgetPwd).isEmpty()) {
                        showToastWithContext("密码不能为空")
                        return@setThrottledClicks
                    }
                    //判断密码是不是包含数字和字母
                    val passwordPattern = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,}\$"
                    if (!getTextTrimmed(mBinding.setForgetPwd).matches(passwordPattern.toRegex())) {
                        showToastWithContext("密码必须包含字母、数字且不能少于8位")
                        return@setThrottledClicks
                    }

                    // Reached only when all four checks pass. Nothing here checks that a code was
                    // actually requested.
                    resetPassword()
                }
                R.id.ivForgetClear -> {
                    // Emptying the field fires the text watcher, which then hides this clear icon.
                    mBinding.setForgetPhone.setText("")
                }
                R.id.ivForgetEye -> {
                    // The field switches between input types 144 and 129. The open-eye icon goes
                    // with 144 and the closed-eye icon with 129. Any other current value is
                    // handled like 129 and switched to 144.
                    if (mBinding.setForgetPwd.inputType == 144) {
                        mBinding.setForgetPwd.inputType = 129
                        mBinding.ivForgetEye.setImageResource(R.mipmap.icon_eye_close)
                    } else {
                        mBinding.setForgetPwd.inputType = 144
                        mBinding.ivForgetEye.setImageResource(R.mipmap.icon_eye_open)
                    }
                    // 光标移到末尾
                    mBinding.setForgetPwd.setSelection(mBinding.setForgetPwd.getText()!!.length)
                }
            }
        }
        mBinding.setForgetPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Shows the clear icon whenever the phone text is non-empty and hides it when empty,
            // whatever the focus. A null sequence changes nothing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (it.isNotEmpty()) {
                        mBinding.ivForgetClear.visibility = View.VISIBLE
                    } else {
                        mBinding.ivForgetClear.visibility = View.INVISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
// 添加焦点变化监听器
        mBinding.setForgetPhone.setOnFocusChangeListener { _, hasFocus ->
            updateClearButton(mBinding, hasFocus)
        }
    }

    // 更新清除按钮显示状态
    private fun updateClearButton(binding: ForgetPwdBinding, hasFocus: Boolean) {
        // When focus is lost the icon is hidden even if text remains. When focus is gained it
        // shows only if text exists.
        if (hasFocus && binding.setForgetPhone.text!!.isNotEmpty()) {

            binding.ivForgetClear.visibility = View.VISIBLE
        } else {
            binding.ivForgetClear.visibility = View.INVISIBLE
        }
    }


    /**
     * 验证手机号码
     */
    private fun validatePhone() {
        if (getTextTrimmed(mBinding.setForgetPhone).isNotEmpty() &&
            RegexUtils.isMobileExact(getTextTrimmed(mBinding.setForgetPhone))) {
            // Sends the phone number with the "passwordModify" purpose string. The countdown
            // starts only in onNext, so a failed request does not start it.
            RequestClient.getInstance().smsSendCode(BodySendCode(getTextTrimmed(mBinding.setForgetPhone), "passwordModify"))
                .subscribe(object : ProgressSubscriber<Any>(activity) {
                    override fun onNext(obj: Any) {
                        countDownTimer?.start()
                    }
                })
        }
    }

    /**
     * 重置密码
     */
    private fun resetPassword() {
        RequestClient.getInstance()
            .getPassword(
                BodyGetPassword(
                    getTextTrimmed(mBinding.setForgetPhone),
                    getTextTrimmed(mBinding.setForgetCode),
                    getTextTrimmed(mBinding.setForgetPwd)
                )
            )
            .subscribe(object : ProgressSubscriber<Any>(activity) {
                override fun onNext(obj: Any) {
                    this@ForgetPwdActivity.showToastWithContext("忘记密码成功")
                    // The activity closes only on success. No error callback is overridden here.
                    finish()
                }
            })
    }

    override fun onComplete() {
        // Called through the timer's finish listener. It resets the code button's text color.
        mBinding.getPhoneCodeBtn.setTextColor(resources.getColor(R.color.text_ys_blue))
    }
}
