/*
 * Shows the account-security screen: a list of third-party account bindings fetched from the
 * server, plus rows for account cancellation, phone change and password change. Tapping a list
 * item starts a bind flow if its bind field is "0". Otherwise it offers an unbind, which is only
 * wired for platforms "88" and "99" and goes through a confirm dialog. Server calls go through
 * RequestClient with ProgressSubscriber callbacks. The list is reloaded on every onResume, after
 * an Alipay bind and after either unbind. A logout event received over EventBus closes the screen.
 */
package com.torlatec.jus.tabmine.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.alipay.sdk.auth.OpenAuthTask
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import com.torlatec.jus.common.model.BodyAuthBind
import com.torlatec.jus.common.model.BodyAuthLoginBind
import com.torlatec.jus.common.model.BodyTbDict
import com.torlatec.jus.common.model.BodyZfbUnBind
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.tabmain.home.commodity.model.AuthBean
import com.torlatec.jus.tabmine.setting.model.SafeBindBean
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.jus.Actions as EventConstants
import app.config.AppConfig
import app.tabmine.setting.SafeBindAdapter
import app.ui.binding.ActivityAccountSafeBinding
import app.util.ConfirmDialog
import app.util.DateUtil
import app.util.JsonUtils
import app.util.setThrottledClickListeners
import app.util.showToastWithContext
import common.util.PreferenceUtils
import common.util.ScreenUtils as ScreenUtils2
import i.m.b.navigation.NavigationHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

class AccountSafeActivity : MyBaseVBActivity<ActivityAccountSafeBinding>() {

    /**
     * Created once on first use; the same instance backs the RecyclerView, receives item clicks
     * and is refilled by loadBindList.
     */
    private val adapterLazy by lazy { SafeBindAdapter() }

    /**
     * Holds the cancellation URL from the last successful agreement-list response; it stays empty
     * until openDestroyAccountPage parses one.
     */
    private var destroyAccountUrl = ""

    /**
     * Opts this screen into EventBus so onMessageEvent can receive the logout event.
     */
    override fun useEventBus(): Boolean = true

    override fun initViews() {
        setToolbarTitle("账号安全")
        binding.rvList.adapter = adapterLazy
        // The three rows share one throttled handler that dispatches on the clicked view's id.
        setThrottledClickListeners(
            binding.rlCancellation,
            binding.rlUpdatePhone,
            binding.rlUpdatePwd
        ) { v ->
            when (v.id) {
                R.id.rlCancellation -> openDestroyAccountPage()
                R.id.rlUpdatePhone -> launchActivity(UpdatePhoneActivity::class.java)
                R.id.rlUpdatePwd -> launchActivity(UpdatePwdActivity::class.java)
            }
        }
        // Branches first on the item's bind field ("0" leads to binding, any other value to
        // unbinding), then on its platform code.
        adapterLazy.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as SafeBindBean
            if (item.bind == "0") {
                when (item.platform) {
                    "1" -> {
                        AlibcLogin.getInstance().showLogin(object : AlibcLoginCallback {
                            // The bind request only runs when s is non-null; the auth code comes
                            // from the current AlibcLogin session, not from the callback
                            // arguments.
                            override fun onSuccess(i: Int, s: String?, s1: String?) {
                                val session = AlibcLogin.getInstance().session
                                if (s != null) {
                                    bindTaobao(session.topAuthCode)
                                }
                            }

                            override fun onFailure(i: Int, s: String) {
                                println("login fail: code = $i, msg = $s")
                            }
                        })
                    }
                    "2" -> {
                    }
                    "3" -> {
                        openAuthPage()
                    }
                    "88" -> {
                        authAlipay()
                    }
                    "99" -> {//微信绑定
                        // Stops with a toast before anything is stored or sent if WeChat is
                        // missing.
                        if (!JsonUtils.isWeChatInstalled(this)) {
                            this.showToastWithContext("请先安装微信")
                            return@setOnItemClickListener
                        }
                        // No bind call is made in this branch. It only stores the wx_auth flag and
                        // launches the WeChat auth request. The list picks up any change on the
                        // next onResume when the user comes back.
                        PreferenceUtils.put("wx_auth", "1")
                        val wxapi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, true)
                        wxapi.registerApp(AppConfig.WX_APP_ID)
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        // The state is the fixed prefix followed by DateUtil.now(), so each
                        // request carries a different state value.
                        req.state = "wx_login_shopapp" + DateUtil.now()
                        wxapi.sendReq(req)
                    }
                }
            } else {
                // Only "88" and "99" have an unbind action; bound items of any other platform
                // ignore the tap.
                when (item.platform) {
                    "88" -> {
                        //取消绑定支付宝
                        ConfirmDialog(this).showSimpleDialog(
                            "温馨提示",
                            "是否确定解绑支付宝",
                            "取消", "确定"
                        ) {
                            unbindAlipayCallback()
                        }
                    }

                    "99" -> {
                        //解绑微信
                        ConfirmDialog(this).showSimpleDialog(
                            "温馨提示",
                            "是否确定解绑微信",
                            "取消", "确定"
                        ) {
                            unbindWechatCallback()
                        }
                    }

                }
            }
        }
    }

    override fun createBinding(): ActivityAccountSafeBinding {
        return ActivityAccountSafeBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list after flows that finish outside this screen, such as
        // the browser auth page or WeChat.
        loadBindList()
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.type) {
            EventConstants.ACTION_LOGOUT -> finish()
        }
    }

    private fun loadBindList() {
        RequestClient.getInstance().bindList()
            .subscribe(object : ProgressSubscriber<String>(activity, true) {
                override fun onNext(t: String) {
                    val list = JsonUtils.parseList(t, SafeBindBean::class.java)
                    // An empty response leaves the adapter unchanged, so any previously shown
                    // items stay on screen.
                    if (list.isNotEmpty()) {
                        adapterLazy.setList(list)
                    }
                }
            })
    }

    private fun authAlipay() {
        val params: MutableMap<String, String> = HashMap()
        params["url"] =
            "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"
        // The callback holds the activity only weakly; if the activity has been collected, the
        // result is dropped and no bind call is made.
        val ctx = WeakReference<Activity>(this)
        OpenAuthTask(this).execute(
            "com.shopapp.app",
            OpenAuthTask.BizType.AccountAuth,
            params,
            { resultCode, memo, result ->
                ctx.get()?.let {
                    // Only result code 9000 leads to binding; every other code is ignored without
                    // a message.
                    if (resultCode == 9000) {
                        val alipayCode = result.getString("auth_code")
                        // A missing auth_code is sent as an empty string, always with type "1".
                        bindAlipay(alipayCode ?: "", "1")
                    }
                }
            },
            true
        )
    }

    private fun openAuthPage() {
        RequestClient.getInstance().auth()
            .subscribe(object : ProgressSubscriber<AuthBean>(activity, true) {
                override fun onNext(t: AuthBean) {
                    // Opens the server-supplied URL with ACTION_VIEW, so the system chooses which
                    // app handles it.
                    val uri =
                        Uri.parse(t.url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
            })
    }

    //绑定淘宝
    private fun bindTaobao(authCode: String) {
        // Unlike the Alipay bind, success only shows a toast; the list refreshes on the next
        // onResume.
        RequestClient.getInstance().tbBind(BodyTbDict(authCode))
            .subscribe(object : ProgressSubscriber<Any>(activity, false) {
                override fun onNext(t: Any) {
                    showToastWithContext("绑定成功")
                }
            })
    }

    private fun bindAlipay(authCode: String, type: String) {
        RequestClient.getInstance().authBind(BodyAuthBind(authCode, type))
            .subscribe(object : ProgressSubscriber<Any>(activity, true) {
                override fun onNext(t: Any) {
                    showToastWithContext("支付宝绑定成功")
                    loadBindList()
                }
            })
    }

    private fun unbindAlipayCallback() {
        RequestClient.getInstance().zfbUnbind(BodyZfbUnBind("1"))
            .subscribe(object : ProgressSubscriber<Any>(this, false) {
                override fun onNext(t: Any) {
                    showToastWithContext("解绑成功")
                    loadBindList()
                }
            })
    }

    private fun unbindWechatCallback() {
        // Sends an empty code with the platform tag "WECHAT".
        RequestClient.getInstance().wxUnbind(BodyAuthLoginBind("", "WECHAT"))
            .subscribe(object : ProgressSubscriber<Any>(this, false) {
                override fun onNext(t: Any) {
                    showToastWithContext("解绑成功")
                    loadBindList()
                }
            })
    }

    private fun openDestroyAccountPage() {
        RequestClient.getInstance().getAgreementList()
            .subscribe(object : ProgressSubscriber<Any>(this) {
                override fun onNext(t: Any) {
                    try {
                        val json = JSONObject(t.toString())
                        destroyAccountUrl = json.getString("destroyAccount")
                        MyCommonWebPageActivity.start(
                            this@AccountSafeActivity,
                            "0",
                            "$destroyAccountUrl?navHeight=${
                                ScreenUtils2.getNavHeight(
                                    this@AccountSafeActivity.activity
                                )
                            }${NavigationHelper.loginParams(destroyAccountUrl)}"
                        )
                    } catch (e: JSONException) {
                        // If the JSON cannot be parsed or lacks destroyAccount, the trace is
                        // printed and no page opens; destroyAccountUrl keeps its earlier value.
                        e.printStackTrace()
                    }
                }
            })
    }
}
