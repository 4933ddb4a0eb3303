package com.torlatec.jus.tabmine.setting

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.jus.SessionManager
import app.util.ConfirmDialog
import app.util.ResendCountDownTimer
import app.jus.core.common.util.setThrottledClickListeners
import app.jus.core.common.util.showToastWithContext
import app.ui.binding.UpdatePwdBinding
import app.lib.tools.util.PhoneUtils
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodySendCode
import com.torlatec.jus.common.model.BodyUpdatePassword

/**
 * Resets the password with phone, SMS code and new password in one pwdModify call.
 */
class UpdatePwdActivity : MyBaseVBActivity<UpdatePwdBinding>(), ResendCountDownTimer.OnFinishListener {

    /**
     * Set in initViews; the SMS success callback starts it, so it must exist before any request
     * returns.
     */
    private lateinit var time: ResendCountDownTimer

    override fun initViews() {
        setTitleText("设置密码")

        // 创建倒计时
        time = ResendCountDownTimer(
            60000,
            1000,
            mBinding.getPhoneCodeBtn,
            this
        )

        // A null realPhone becomes "", which the empty-phone checks then reject.
        mBinding.setRealPhone.setText(SessionManager.getInstance().getUser().realPhone ?: "")

        // Strips spaces from the new password as it is typed. See SpaceStripWatcher.
        mBinding.setNewPwd.addTextChangedListener(SpaceStripWatcher(mBinding))

        // 设置点击监听（使用扩展函数）
        setThrottledClickListeners(mBinding.getPhoneCodeBtn, mBinding.ivClear, mBinding.stvNext) { v ->
            when (v.id) {
                R.id.getPhoneCodeBtn -> {
                    if (getText(mBinding.setRealPhone).isEmpty()) {
                        showToastWithContext("请输入手机号")
                        return@setThrottledClickListeners
                    }
                    // Same rule as the phone screen: leading "1" and 11 characters. "13800000000"
                    // passes, "1380000000" fails.
                    if (!getText(mBinding.setRealPhone).startsWith("1") || getText(mBinding.setRealPhone).length != 11) {
                        showToastWithContext("请输入正确的手机号码")
                        return@setThrottledClickListeners
                    }

                    // The SMS request only runs after the user confirms.
                    ConfirmDialog(this).showConfirm(
                        "确认给手机号" + mBinding.setRealPhone.text + "发送短信吗？",
                        "确认",
                        "取消"
                    ) {
                        requestSmsCode()
                    }
                }
                R.id.ivClear -> {
                    mBinding.setRealPhone.setText("")
                }
                R.id.stvNext -> {
                    // Checks run in order: phone, then code, then password. Only the first missing
                    // field is reported.
                    if (getText(mBinding.setRealPhone).isEmpty()) {
                        showToastWithContext("请输入手机号")
                        return@setThrottledClickListeners
                    }
                    if (getText(mBinding.etCode).isEmpty()) {
                        showToastWithContext("请输入验证码")
                        return@setThrottledClickListeners
                    }
                    // Only emptiness is checked; length or strength is left to the server.
                    if (getText(mBinding.setNewPwd).isEmpty()) {
                        showToastWithContext("请输入密码")
                        return@setThrottledClickListeners
                    }
                    updatePassword()
                }
            }
        }

        // 添加文本变化监听器
        mBinding.setRealPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        mBinding.ivClear.visibility = View.VISIBLE
                    } else {
                        mBinding.ivClear.visibility = View.INVISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // 获取焦点时显示 ivClear
        mBinding.setRealPhone.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && mBinding.setRealPhone.text!!.isNotEmpty()) {
                // Both this listener and the text watcher set ivClear; losing focus hides it
                // regardless of text.
                mBinding.ivClear.visibility = View.VISIBLE
            } else {
                mBinding.ivClear.visibility = View.INVISIBLE
            }
        }
    }

    private fun updatePassword() {
        RequestClient.getInstance().pwdModify(
            BodyUpdatePassword(
                getText(mBinding.setRealPhone),
                getText(mBinding.setNewPwd),
                getText(mBinding.etCode)
            )
        ).b(object : ProgressSubscriber<Any>(mActivity) {
            override fun onNext(obj: Any) {
                showToastWithContext("设置密码成功")

                // Closes on success only. A failed pwdModify leaves the screen open with the
                // inputs intact.
                finish()
            }
        })
    }

    private fun requestSmsCode() {
        // If PhoneUtils.isMobile rejects the number, nothing is sent and no message is shown.
        if (getText(mBinding.setRealPhone).isNotEmpty() && PhoneUtils.isMobile(getText(mBinding.setRealPhone))) {
            RequestClient.getInstance()
                .smsSendCode(BodySendCode(getText(mBinding.setRealPhone), "passwordModify"))
                .b(object : ProgressSubscriber<Any>(mActivity) {
                    override fun onNext(obj: Any) {
                        // Clears any earlier code so the new SMS code is the one entered.
                        mBinding.etCode.setText("")
                        showToast("发送成功")
                        time.start()
                        mBinding.getPhoneCodeBtn.setTextColor(resources.getColor(R.color.text_ys_gray))
                        // The button is disabled for the countdown; onComplete restores only its
                        // colour.
                        mBinding.getPhoneCodeBtn.isClickable = false
                    }
                })
        }
    }

    override fun onComplete() {
        // Runs when the countdown ends; sets the send button back to red.
        mBinding.getPhoneCodeBtn.setTextColor(resources.getColor(R.color.text_ys_red))
    }

    override fun createBinding(): UpdatePwdBinding {
        return UpdatePwdBinding.inflate(layoutInflater)
    }
}
