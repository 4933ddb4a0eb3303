/*
 * Lets the user link a payout account through either Alipay or WeChat authorization, chosen by the
 * "status" extra given to start. initViews reads that extra once and sets the icon, button text
 * and title, and for WeChat also a green button background. On Alipay, OpenAuthTask hands an auth
 * code back to this page, which bindAccount sends to the server with type "1" before posting a
 * refresh event and closing. On WeChat, a SendAuth request is sent and the page closes at once, so
 * the reply is handled outside this class.
 */
package com.torlatec.jus.tabmine.profit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import app.config.AppConfig
import app.util.DateUtil
import app.ui.binding.ActivityAuthorizeZfbBinding
import common.util.PreferenceUtils
import com.alipay.sdk.auth.OpenAuthTask
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyAuthBind
import com.torlatec.jus.common.model.EventMessage
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class AuthorizeZfbActivity : MyBaseVBActivity<ActivityAuthorizeZfbBinding>() {
    /**
     * Set from the intent in initViews and compared against "1" both there and in the click
     * handler, so it is always filled before any click.
     */
    private var status: String = ""

    companion object Launcher {
        /**
         * The status extra is required: initViews reads it with !!, so starting this page without
         * it throws.
         */
        fun start(context: Context, status: String) {
            val intent = Intent(context, AuthorizeZfbActivity::class.java)
            intent.putExtra("status", status)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        setToolbarTitle("去授权支付宝账号")
        status = intent.getStringExtra("status")!!
        // status "1" means Alipay, anything else WeChat
        if (status == "1") {
            mBinding.payTypeImage.setImageResource(R.mipmap.icon_zfb)
            mBinding.authButton.text = "前往支付宝授权"
            setToolbarTitle("去授权支付宝账号")
        } else {
            mBinding.payTypeImage.setImageResource(R.mipmap.icon_wx)
            mBinding.authButton.text = "前往微信授权"
            setToolbarTitle("去授权微信账号")

            // Only the WeChat branch recolours the button; the Alipay branch keeps the background
            // from the layout.
            mBinding.authButton.shapeDrawableBuilder.setSolidColor(Color.parseColor("#00C582"))
                .intoBackground()
        }
        mBinding.authButton.setOnClickListener {

            if (status == "1") {
                // Stays open for the Alipay result; bindAccount closes the page once bound.
                authWithAlipay()
            } else {
                authWithWechat()
                // The WeChat code comes back to whatever handles WeChat responses, not to this page.
                finish()
            }
        }
    }

    override fun createBinding(): ActivityAuthorizeZfbBinding {
        return ActivityAuthorizeZfbBinding.inflate(layoutInflater)
    }

    private fun bindAccount(authCode: String, authType: String) {
        // authType tells the server which provider issued authCode; the Alipay path passes "1".
        val auth = RequestClient.getInstance().authBind(BodyAuthBind(authCode, authType))
        auth.subscribe(object : ProgressSubscriber<Any>(activity, true) {
            override fun onNext(t: Any) {
                // Subscribed screens get ACTION_REFRESH_PAGE and can reload after a successful
                // bind, before this page closes.
                EventBus.getDefault().post(EventMessage("ACTION_REFRESH_PAGE", "1"))
                finish()
            }
        })
    }



    private fun authWithAlipay() {
        val infoStr = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"
        val map = HashMap<String, String>()
        map["url"] = infoStr
        // Held weakly so the callback can tell whether the activity is gone.
        val activity = WeakReference<Activity>(this)
        OpenAuthTask(this).execute(
            "com.torlatec.jus",
            OpenAuthTask.BizType.AccountAuth, map,
            { result, _, extras ->

                if (activity.get() == null || result != 9000) {
                    // A result other than 9000, or an activity that is already gone, ends the
                    // callback without binding.
                    return@execute
                }
                // Reached only for result 9000 with the activity alive; a missing auth_code
                // becomes an empty string.
                val authCode = extras.getString("auth_code")
                bindAccount(authCode ?: "", "1")
            }, true
        )
    }

    private fun authWithWechat() {
        // Stored before the request goes out, because this page finishes right after and keeps no
        // state for the reply.
        PreferenceUtils.put("wx_auth", "2")
        // registerApp runs with the same app id as createWXAPI before sendReq is called.
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, true)
        api.registerApp(AppConfig.WX_APP_ID)
        //发送授权登录，获取code
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The timestamp is appended to a fixed prefix, so each request carries a different state
        // value.
        req.state = "wx_login_jushen" + DateUtil.timestamp()
        api.sendReq(req)
    }

}
