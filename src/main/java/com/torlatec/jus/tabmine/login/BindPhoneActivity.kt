/*
 * Binds a phone number to a third-party login through an SMS code. The thirdPartyId extra set by
 * start is passed on with each login attempt and to the follow-up screen. The get-code button
 * validates the number, asks for confirmation, then requests a "login" SMS and starts a 60-second
 * resend countdown. The next button hands phone, code and thirdPartyId to LoginPresenter. Results
 * come back through the overridden callbacks: onSucceed stores credentials and closes the screen,
 * while onResponse forwards to InvitationCodeActivity.
 */
package com.torlatec.jus.tabmine.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.jus.Actions as EventConstants
import app.ui.binding.ActivityBindPhoneBinding
import ui.callback.ResultCallback
import app.login.presenter.LoginPresenter
import app.util.ConfirmDialog
import app.util.ResendCountDownTimer
import app.util.setThrottledClickListeners
import app.util.showToastWithContext
import common.util.PreferenceUtils
import com.blankj.utilcode.util.RegexUtils
import app.util.ToastUtils
import com.alibaba.fastjson.JSON
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodySendCode
import com.torlatec.jus.common.model.EventMessage
import org.greenrobot.eventbus.EventBus

class BindPhoneActivity : MyBaseVBActivity<ActivityBindPhoneBinding>(), ResendCountDownTimer.OnFinishListener, ResultCallback {
    /**
     * Created in initViews with this activity as both context and callback; it is nullable, so
     * submitLogin does nothing if it runs before then.
     */
    private var loginPresenter: LoginPresenter? =null
    private lateinit var time : ResendCountDownTimer

    override fun initViews() {
        setToolbarTitle("")
        // Counts 60000 ms in 1000 ms steps on the get-code button, with this activity passed as
        // its finish listener.
        time = ResendCountDownTimer(60000L, 1000L, mBinding.getPhoneCodeBtn, this)
        loginPresenter=LoginPresenter(this,this)

        mBinding.apply{
            setThrottledClickListeners(
                getPhoneCodeBtn, ivClear, stvNext,
            ) {
                when (it.id){
                    R.id.getPhoneCodeBtn -> {
                        // Checks run on the trimmed text: "13812345678" passes, while
                        // "23812345678" or a 10-digit number gets a toast before any dialog
                        // appears.
                        if(getTextTrimmed(mBinding.setRealPhone).isEmpty()){
                            this@BindPhoneActivity.showToastWithContext( "请输入手机号")
                            return@setThrottledClickListeners
                        }
                        var realPhone = getTextTrimmed(mBinding.setRealPhone).toString()
                        if(!realPhone.startsWith("1") || getTextTrimmed(mBinding.setRealPhone).length != 11){
                            this@BindPhoneActivity.showToastWithContext( "请输入正确的手机号码")
                            return@setThrottledClickListeners
                        }
                        // requestSmsCode runs from the dialog's callback, not directly on the
                        // click.
                        val dialog = ConfirmDialog(this@BindPhoneActivity)
                        val mes="确认给手机号${mBinding.setRealPhone.text}发送短信吗？"
                        dialog.showSimpleDialog("", mes, "取消", "确认"){
                            requestSmsCode()
                        }
                    }
                    R.id.ivClear ->{
                        mBinding.setRealPhone.setText("")
                    }
                    R.id.stvNext ->{
                        // Only emptiness is checked here, not the number's format.
                        if(getTextTrimmed(mBinding.setRealPhone).isEmpty()){
                            this@BindPhoneActivity.showToastWithContext( "请输入手机号")
                            return@setThrottledClickListeners
                        }
                        if( getTextTrimmed(mBinding.etCode).isEmpty()){
                            this@BindPhoneActivity.showToastWithContext( "请输入验证码")
                            return@setThrottledClickListeners
                        }

                        submitLogin()
                    }
                }
            }
            // Shows the clear icon while the field has text; INVISIBLE rather than GONE keeps the
            // icon's space in the layout.
            mBinding.setRealPhone.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if(s != null){
                        if(s.isNotEmpty()){
                            mBinding.ivClear.visibility = View.VISIBLE
                        }else{
                            mBinding.ivClear.visibility = View.INVISIBLE
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            // Losing focus always hides the clear icon; gaining focus shows it only if text is
            // already present.
            mBinding.setRealPhone.setOnFocusChangeListener { v, hasFocus ->
                if(hasFocus){
                    if(mBinding.setRealPhone.text!!.isNotEmpty()){
                        mBinding.ivClear.visibility = View.VISIBLE
                    }else{
                        mBinding.ivClear.visibility = View.INVISIBLE
                    }
                }else{
                    mBinding.ivClear.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun createBinding(): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    override fun onResponse(plaintext: String, errorMessage: String, type: String) {
        // Forwards the phone and the thirdPartyId extra (an empty string if absent) to
        // InvitationCodeActivity, then closes this screen; the callback's own arguments are not
        // used.
        InvitationCodeActivity.start(this@BindPhoneActivity, mBinding.setRealPhone.text.toString(),intent.getStringExtra("thirdPartyId")?:"")
        finish()
    }

    private fun submitLogin(){
        // Removes every space, not only the ends, so "138 1234 5678" is sent as "13812345678"; a
        // missing thirdPartyId becomes an empty string.
        loginPresenter?.loginByCode(mBinding.setRealPhone.text.toString().replace(" ",""), mBinding.etCode.text.toString().replace(" ",""),intent.getStringExtra("thirdPartyId")?:"")
    }
    private fun requestSmsCode(){
        // A second, stricter check with RegexUtils.isMobileExact guards the request; if it fails,
        // nothing is sent and no message is shown.
        if( getTextTrimmed(mBinding.setRealPhone).isNotEmpty() && RegexUtils.isMobileExact(getTextTrimmed(mBinding.setRealPhone).toString())) {
            RequestClient.getInstance().smsSendCode(
                BodySendCode(
                    getTextTrimmed(mBinding.setRealPhone).toString(),
                    "login"
                )
            )
                .subscribe(object : ProgressSubscriber<Any>(activity) {
                    // Runs only on a successful send: clears any old code, starts the countdown,
                    // and greys out and disables the button so it cannot be tapped again
                    // meanwhile.
                    override fun onNext(obj: Any) {
                        mBinding.etCode.setText("")
                        this@BindPhoneActivity.showToast("发送成功")
                        time.start()
                        mBinding.getPhoneCodeBtn.setTextColor(resources.getColor(R.color.text_ys_gray))
                        mBinding.getPhoneCodeBtn.isClickable=false
                    }
                })
        }

    }

    override fun onSucceed(user: Any?) {
        // The callback value is turned back into text and parsed as JSON, and its encryptKey and
        // access_token are saved as preferences.
        var credential = JSON.parseObject(user.toString())
        PreferenceUtils.put("aes_key", credential.getString("encryptKey"))
        PreferenceUtils.put("user_token", credential.getString("access_token"))
        // Broadcast the login events
        EventBus.getDefault().post(EventMessage(EventConstants.ACTION_REFRESH_LOGIN, ""))
        EventBus.getDefault().post(EventMessage(EventConstants.ACTION_REFRESH_USER_AVATAR, ""))
        ToastUtils.show("登录成功")
        finish()
    }

    override fun onLoaded(data: Any?) {

    }

    override fun onError2(msg: String?) {

    }

    override fun onComplete() {
        // Restores the black text colour that was greyed out after a successful send; clickability
        // is not changed here.
        mBinding.getPhoneCodeBtn.setTextColor(resources.getColor(R.color.text_ys_black))
    }
    companion object Launcher {
        /**
         * Stores plaintext under the thirdPartyId extra, which submitLogin and onResponse later
         * read.
         */
        @JvmStatic
        fun start(context: Context, plaintext: String){
            val intent = Intent()
            intent.setClass(context, BindPhoneActivity::class.java)
            intent.putExtra("thirdPartyId", plaintext)
            context.startActivity(intent)
        }
    }
}
