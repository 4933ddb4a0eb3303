/*
 * Shows an existing Alipay (type "1") or WeChat account and runs authorization for it again.
 * initViews reads the AccountBean from the "zfb" extra, sets titles and labels by type, and wires
 * the button: type "1" runs the Alipay OpenAuthTask, and any other type sends a WeChat SendAuth
 * request. A successful Alipay result passes the auth code to submitAuthCode, which posts
 * ACTION_REFRESH_PAGE and finishes. Receiving that same event also closes this screen.
 */
package com.torlatec.jus.tabmine.profit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.config.AppConfig
import app.util.DateUtil
import app.util.showToastWithContext as showToast
import app.ui.binding.ActivityAuthorizeUpdateZfbBinding
import common.util.PreferenceUtils
import com.alipay.sdk.auth.OpenAuthTask
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyAuthBind
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.tabmine.profit.model.AccountBean
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

class AuthorizeUpdateZfbActivity : MyBaseVBActivity<ActivityAuthorizeUpdateZfbBinding>() {

    companion object Launcher{
        /**
         * The bean travels as a Serializable extra under "zfb", which initViews casts back without
         * a null check.
         */
        fun start(context: Context,zfb: AccountBean) {
            val intent= Intent(context,AuthorizeUpdateZfbActivity::class.java)
            intent.putExtra("zfb",zfb)
            context.startActivity(intent)
        }
    }
    override fun initViews() {
        val model=intent.getSerializableExtra("zfb") as AccountBean
        // Any type other than "1" is treated as WeChat here and in the click handler.
        if(model.type=="1"){
            setToolbarTitle("授权支付宝账号")
            mBinding.stvAuth.setText("前往支付宝授权")
            mBinding.tvName.setText(model.accountName?:"")
            mBinding.tvAccount.setText(model.accountNo)
        }else{
            setToolbarTitle("授权微信账号")
            mBinding.stvAuth.setText("前往微信授权")
            mBinding.tvName.setText("微信昵称")
            mBinding.tvAccount.setText(model.accountName)

            // Only the WeChat branch recolours the button background.
            mBinding.stvAuth.shapeDrawableBuilder
                .setSolidColor(Color.parseColor("#00C582"))
                .intoBackground()
        }
        mBinding.stvAuth.setOnClickListener {
            if (model.type=="1") {
                //前往支付宝授权
                startAlipayAuth()
            } else {
                // Stores "2" under "wx_auth" before sending the request. The WeChat reply is not
                // handled in this class.
                PreferenceUtils.putString("wx_auth", "2")
                val wxApi = WXAPIFactory.createWXAPI(this , AppConfig.WX_APP_ID , true)
                wxApi.registerApp(AppConfig.WX_APP_ID)
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                // The state is a fixed prefix plus the current time from DateUtil, so each request
                // carries a different value.
                req.state = "wx_login_jushen" + DateUtil.getCurrentTime()
                wxApi.sendReq(req)
            }
        }
    }
    private fun startAlipayAuth() {
        val params: MutableMap<String, String> = HashMap()
        params["url"] =
            "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"
        // The callback holds only a weak reference, so it can check whether the activity still
        // exists and skip all work if it does not.
        val weakThis: WeakReference<AuthorizeUpdateZfbActivity> = WeakReference(this)
        val aliPayAuthInfo = OpenAuthTask(this)
        aliPayAuthInfo.execute(
            "com.torlatec.jus",
            OpenAuthTask.BizType.AccountAuth,
            params,
            OpenAuthTask.Callback { i: Int , s: String? , bundle: Bundle? ->
                if (weakThis.get() == null) {
                    return@Callback
                }
                // 9000：授权成功
                if (i == 9000) {
                    val authCode = bundle!!.getString("auth_code")
                    // A missing auth_code is sent as an empty string, together with type "1".
                    submitAuthCode(authCode?:"","1")

                }
            } , true
        )
    }
    override fun createBinding(): ActivityAuthorizeUpdateZfbBinding {
        return ActivityAuthorizeUpdateZfbBinding.inflate(layoutInflater)
    }
    /**
     * 绑定或者更新账号支付宝授权
     */
    private fun submitAuthCode(authCode: String,type: String) {
        val observable= RequestClient.getInstance().authBind(BodyAuthBind(authCode,type))
        observable.subscribe(object : ProgressSubscriber<Any>(activity, true) {
            override fun onNext(response: Any) {
                // AddAccountActivity reloads its list on this event, and this activity's own
                // subscriber finishes on it as well.
                EventBus.getDefault().post(EventMessage("ACTION_REFRESH_PAGE","1"))
                this@AuthorizeUpdateZfbActivity.showToast("授权成功")
                finish()
            }
        })
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMessage: EventMessage) {
        if (eventMessage.type == "ACTION_REFRESH_PAGE"){
            finish()
        }
    }
    override fun useEventBus(): Boolean {
        return true
    }
}
