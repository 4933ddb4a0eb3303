/*
 * Identity verification screen shown before a withdrawal: it displays the session user's phone
 * number, sends an SMS code to it, and submits the code with a name and ID-card number. Taps on
 * the code button are validated, then confirmed in a dialog, before sendPhoneCode runs. A
 * successful send starts a countdown that greys out the button until onComplete restores its red
 * color. The submit button checks its three fields and calls openAuthPage, which closes the screen
 * on success.
 */
package com.torlatec.jus.tabmine.profit

import android.widget.TextView
import app.jus.SessionManager
import app.ui.binding.ActivityWithdrawAuthBinding
import app.util.ConfirmDialog
import app.util.ResendCountDownTimer
import app.util.setThrottledClickListeners
import app.util.showToastWithContext
import com.blankj.utilcode.util.RegexUtils
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyAuth
import com.torlatec.jus.common.model.BodySendCode

class WithdrawAuthActivity  : MyBaseVBActivity<ActivityWithdrawAuthBinding>(),ResendCountDownTimer.OnFinishListener{
    override fun initViews() {
        setToolbarTitle("认证身份")
         // The countdown runs 60 seconds in 1-second steps on the code button and reports back to
         // this activity. It must be built here, before any click, because sendPhoneCode calls
         // time.start() on this lateinit field.
         time = ResendCountDownTimer(60000L,1000L,mBinding.getPhoneCodeBtn,this@WithdrawAuthActivity)
        // The number comes from the session, and the checks below read it back from this view, so
        // the code always goes to the logged-in user's phone.
        findViewById<TextView>(R.id.tvAuthAccount).text = SessionManager.getInstance().getUser().realPhone
        val binding = mBinding
        setThrottledClickListeners(
            binding.getPhoneCodeBtn,
            binding.stvWithdrawAuth
        ) {
            when (it.id) {
                R.id.getPhoneCodeBtn -> {
                    if (getTextTrimmed(binding.tvAuthAccount).isEmpty()) {
                        showToastWithContext("请输入手机号")
                        return@setThrottledClickListeners
                    }
                    // The number must start with "1" and have exactly 11 characters. sendPhoneCode
                    // also checks it with RegexUtils.isMobileExact and skips the request silently
                    // if that check fails.
                    if (!getTextTrimmed(binding.tvAuthAccount).startsWith("1") || getTextTrimmed(binding.tvAuthAccount).length!=11) {
                        showToastWithContext("请输入正确的手机号码")
                        return@setThrottledClickListeners
                    }
                    // The SMS request is sent only when the dialog's confirm button is pressed.
                    val confirmDialog = ConfirmDialog(this)
                    confirmDialog.showSimpleDialog(
                        "",
                        "确认给手机号" + binding.tvAuthAccount.text + "发送短信吗？",
                        "取消",
                        "确认",
                    ) {
                        sendPhoneCode()
                    }
                }
                // Fields are checked in the order name, ID card, code. The first empty one shows a
                // toast and stops the submit.
                R.id.stvWithdrawAuth -> {
                    if (getTextTrimmed(binding.etAuthName).isEmpty()) {
                        showToastWithContext("请输入姓名")
                        return@setThrottledClickListeners
                    }
                    if (getTextTrimmed(binding.etAuthIDCard).isEmpty()) {
                        showToastWithContext("请输入身份证号码")
                        return@setThrottledClickListeners
                    }
                    if (getTextTrimmed(binding.etAuthCode).isEmpty()) {
                        showToastWithContext("请输入验证码")
                        return@setThrottledClickListeners
                    }
                    openAuthPage()
                }
            }
        }
    }
    private lateinit var time: ResendCountDownTimer
    /**
     * Called when the countdown ends; it puts back the red color that sendPhoneCode changed to
     * grey.
     */
    override fun onComplete() {
        mBinding.getPhoneCodeBtn.setTextColor(resources.getColor(R.color.text_ys_red))
    }
    /**
     * 发送验证码
     */
    private fun sendPhoneCode() {
        if (getTextTrimmed(mBinding.tvAuthAccount).isNotEmpty()
            && RegexUtils.isMobileExact(getTextTrimmed(mBinding.tvAuthAccount))) {
            RequestClient.getInstance()
                .smsSendCode(BodySendCode(getTextTrimmed(mBinding.tvAuthAccount),"id_auth"))
                .subscribe(object : ProgressSubscriber<Any>(activity) {
                    // The old code is cleared before the countdown starts, and the button is
                    // greyed out and made unclickable.
                    override fun onNext(obj: Any) {
                        mBinding.etAuthCode.setText("")
                        showToast("发送成功")
                        time.start()
                        mBinding.getPhoneCodeBtn.setTextColor(resources.getColor(R.color.text_ys_gray))
                        mBinding.getPhoneCodeBtn.isClickable = false
                    }
                })
        }
    }
    /**
     * 开始认证
     */
    private fun openAuthPage() {
        // BodyAuth takes the code, name and ID-card number in that order. On success a toast is
        // shown and finish() closes the screen.
        RequestClient.getInstance()
            .IDAuth(BodyAuth(getTextTrimmed(mBinding.etAuthCode),getTextTrimmed(mBinding.etAuthName),getTextTrimmed(mBinding.etAuthIDCard)))
            .subscribe(object : ProgressSubscriber<Any>(activity,false){
                override fun onNext(objs: Any) {
                    showToastWithContext("认证身份成功")
                    finish()
                }
            })

    }

    override fun createBinding() = ActivityWithdrawAuthBinding.inflate(layoutInflater)
}
