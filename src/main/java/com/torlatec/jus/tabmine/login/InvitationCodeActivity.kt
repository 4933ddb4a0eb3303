/*
 * Collects an optional invitation code and asks LoginPresenter to log in with it, using the phone
 * number and third-party id passed in through start. The skip button sends an empty code. The
 * confirm button sends the trimmed input, but only when that input is not empty. The presenter
 * reports back through the ResultCallback methods. On success, the JSON result's keys are saved to
 * preferences, three EventBus messages are posted and the screen closes, while the other callbacks
 * do nothing.
 */
package com.torlatec.jus.tabmine.login

import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.EventMessage
import app.jus.Actions
import app.util.showToastWithContext
import app.ui.binding.InvitationCodeBinding
import common.util.PreferenceUtils
import org.greenrobot.eventbus.EventBus
import ui.callback.ResultCallback
import app.login.presenter.LoginPresenter

class InvitationCodeActivity : MyBaseVBActivity<InvitationCodeBinding>(), ResultCallback {

    /**
     * Nullable, but it is assigned in initViews before the click listeners are attached, so the !!
     * in the click handlers is reached only after it is set.
     */
    private var presenter: LoginPresenter? = null

    override fun initViews() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        presenter = LoginPresenter(this, this)
        val phone = intent.getStringExtra("phone")
        mBinding.goButton.setOnClickListener { onSkipClick(phone, it) }
        mBinding.btnLogin.setOnClickListener { onConfirmClick(phone, it) }
        mBinding.finishImage.setOnClickListener { onBackClick(it) }
    }

    override fun createBinding(): InvitationCodeBinding {
        return InvitationCodeBinding.inflate(layoutInflater)
    }

    override fun onLoaded(result: Any?) {

    }

    override fun onResponse(response: String?, errorMessage: String, type: String) {

    }

    override fun onSucceed(result: Any?) {
        // Parses the string form of result as a JSON object. Both preference writes finish before
        // any event is posted, and finish() runs last.
        val jsonObject = JSON.parseObject(result.toString())
        PreferenceUtils.putString(
            "aes_key",
            jsonObject.getString("encryptKey")
        )
        PreferenceUtils.putString(
            "user_token",
            jsonObject.getString("access_token")
        )
        EventBus.getDefault().post(
            EventMessage(
                Actions.ACTION_REFRESH_USER_AVATAR,
                ""
            )
        )
        EventBus.getDefault().post(
            EventMessage(
                "action_refresh_login",
                ""
            )
        )
        EventBus.getDefault().post(
            EventMessage(
                Actions.ACTION_DIALOG_CANCEL,
                ""
            )
        )
        finish()
    }

    override fun onError2(errorMessage: String?) {

    }

    private fun onSkipClick(phone: String?, view: View) {
        // Skipping passes an empty string as the code. The thirdPartyId extra is read again from
        // the intent on each click.
        presenter!!.loginByInvitation(phone, "", intent.getStringExtra("thirdPartyId"))
    }

    private fun onConfirmClick(phone: String?, view: View) {
        // Blank or whitespace-only input stops here with a toast, so this button never sends an
        // empty code.
        if (getTextTrimmed(mBinding.invitationInput).isEmpty()) {
            showToastWithContext("请输入邀请口令")
            return
        }
        presenter!!.loginByInvitation(
            phone,
            getTextTrimmed(mBinding.invitationInput),
            intent.getStringExtra("thirdPartyId")
        )
    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {
        /**
         * Supplies the two extras that initViews and the click handlers read.
         */
        fun start(context: Context, phone: String, thirdPartyId: String) {
            var intent = Intent(context, InvitationCodeActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("thirdPartyId", thirdPartyId)
            context.startActivity(intent)
        }
    }
}
