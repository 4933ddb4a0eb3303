/*
 * Runs the login screen. On start it launches the UMVerify one-key login, and its buttons offer
 * WeChat authorization, a phone-code fragment, a password fragment or closing the screen. A
 * one-key attempt goes initAuth → checkAuth → initVerifyHelper: it builds a new helper and token
 * listener, then an AuthSession for the custom-XML authorization page, then requests a token while
 * a loading dialog shows. A token is handed to LoginPresenter, which answers through the
 * ResultCallback methods; these save credentials to preferences, post refresh events and finish.
 * EventBus messages can reopen the fragments or rerun one-key login, and the fields flag and code
 * shape how a failure is handled.
 */
package com.torlatec.jus.tabmine.login

import android.app.ProgressDialog
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.base.WebPageActivity
import com.torlatec.jus.common.model.EventMessage
import com.luck.picture.lib.thread.PictureThreadUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import app.jus.Actions
import i.m.b.account.AuthLayoutConstants
import i.m.b.account.AuthPageFactory
import i.m.b.account.AuthSession
import i.m.b.account.ThreadRunner
import app.config.AppConfig
import app.util.DateUtil
import app.util.JsonUtils
import app.util.LoadingUtil
import app.util.setThrottledClickListeners
import app.util.showToastWithContext
import app.dialog.DestroyAccountDialog
import app.ui.binding.LoginBinding
import app.login.LoginPwdFragment
import app.login.PhoneLoginFragment
import ui.callback.ResultCallback
import app.login.presenter.LoginPresenter
import common.util.PreferenceUtils
import app.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

class LoginActivity : MyBaseVBActivity<LoginBinding>(), ResultCallback {

    /**
     * Replaced on every initVerifyHelper call. Later methods dereference it with !!, so they
     * depend on initAuth having run first.
     */
    private var verifyHelper: UMVerifyHelper? = null

    /**
     * Created lazily by showLoadingDialog and reused for every later request.
     */
    private var sProgressDialog: ProgressDialog? = null
    private var mTokenListener: UMTokenResultListener? = null
    private var presenter: LoginPresenter? = null
    /**
     * Holds the token from the most recent successful token callback.
     */
    private var token: String = ""

    /**
     * Stays true until an ACTION_LOGIN_ONE_PAGE event sets it false. While it is true, the failure
     * listener from initAuth shows no toast, so the attempt started from initViews fails without a
     * message.
     */
    private var flag = true

    /**
     * Rebuilt by each checkAuth. It is prepared before the token request and released on both
     * success and failure.
     */
    private var authSession: AuthSession? = null

    /**
     * Set from an ACTION_LOGIN_ONE_PAGE message. On token failure, "1" opens the phone-code
     * fragment. "2" and any other value, including the initial empty string, open the password
     * fragment.
     */
    private var code = ""

    override fun createBinding(): LoginBinding {
        return LoginBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // The activity is passed twice, so the presenter reports its results back through this
        // class's ResultCallback overrides.
        presenter = LoginPresenter(this, this)

        // 立即初始化 SDK 并唤起授权页
        initAuth()

        // 隐私协议文案
        val last = SpannableStringBuilder(getString(R.string.string_privacy))
        // Offsets 6 to 12 are character positions inside string_privacy. The second span runs from
        // 13 to the end of that string. Both must be moved if the text changes, or the clickable
        // areas will no longer match the words.
        last.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openLinkByChainTurn("1")
            }

            // Keeps the default link styling but removes the underline and recolours the text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = mContext.resources.getColor(R.color.text_ys_red)
            }
        }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        last.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openLinkByChainTurn("2")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = mContext.resources.getColor(R.color.text_ys_red)
            }
        }, 13, getString(R.string.string_privacy).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans never receive taps. The transparent
        // highlight hides the press colour.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacy.highlightColor = resources.getColor(R.color.transparent)
        binding.tvPrivacy.text = last

        // One throttled listener serves all five views and dispatches on the view id.
        setThrottledClickListeners(
            binding.btnLogin,
            binding.llOneLogin,
            binding.llCodeLogin,
            binding.llPwdLogin,
            binding.ivDismiss
        ) {
            when (it.id) {
                R.id.btnLogin -> {
                    // Only the WeChat button checks the agreement box. The other buttons open
                    // their flows without it.
                    if (!binding.cbAgreement.isChecked) {
                        showToastWithContext("请勾选阅读相关协议")
                        return@setThrottledClickListeners
                    }
                    if (!JsonUtils.isWeChatInstalled(this)) {
                        showToastWithContext("请先安装微信")
                        return@setThrottledClickListeners
                    }
                    // Registers the app id and then sends a SendAuth request. Its state is a fixed
                    // prefix plus DateUtil.currentTime(), so each request carries a different
                    // value.
                    val api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, true)
                    api.registerApp(AppConfig.WX_APP_ID)
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wx_login_demoapp${DateUtil.currentTime()}"
                    api.sendReq(req)
                }
                R.id.llCodeLogin -> {
                    PhoneLoginFragment().show(supportFragmentManager, "loginFragment")
                }
                R.id.llPwdLogin -> {
                    LoginPwdFragment().show(supportFragmentManager, "loginPwdFragment")
                }
                R.id.llOneLogin -> {
                    // Reruns the whole setup, creating a new helper, listener and session instead
                    // of reusing the old ones.
                    initAuth()
                }
                R.id.ivDismiss -> finish()
            }
        }
    }

    private fun initAuth() {
        // This outer listener only reacts to failures. Success is handled entirely inside
        // mTokenListener.
        checkAuth(object : UMTokenResultListener {
            override fun onTokenFailed(msg: String?) {
                if (!flag) {
                    this@LoginActivity.showToastWithContext(msg ?: "登录失败")
                }
            }

            override fun onTokenSuccess(result: String?) {
            }
        })
    }

    private fun initVerifyHelper(listener: UMTokenResultListener?) {
        mTokenListener = object : UMTokenResultListener {
            override fun onTokenSuccess(s: String) {
                dismissLoadingDialog()
                try {
                    val ret = UMTokenRet.fromJson(s)
                    // "600001" is only logged. Only "600000" leads on: the token is stored, sent
                    // to the presenter, passed to runTokenExchange, and the session is released.
                    // Parse errors are printed and swallowed after the dialog has already been
                    // dismissed.
                    if ("600001" == ret.code) {
                        Log.i("TAG", "唤起授权页成功：$s")
                    }
                    if ("600000" == ret.code) {
                        Log.i("TAG", "获取token成功")
                        token = ret.token
                        oneKeyLogin(token)
                        // 一键登录换号
                        runTokenExchange(ret.token)
                        authSession!!.release()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            private fun oneKeyLogin(token: String) {
                presenter?.loginByOneKey(token)
            }

            override fun onTokenFailed(s: String) {
                dismissLoadingDialog()
                // Chooses the fallback fragment before the authorization page is closed, so the
                // user always lands in a manual login form.
                when (code) {
                    "1" -> {
                        PhoneLoginFragment().show(supportFragmentManager, "loginFragment")
                    }

                    "2" -> {
                        LoginPwdFragment().show(supportFragmentManager, "loginPwdFragment")
                    }

                    else -> {
                        LoginPwdFragment().show(supportFragmentManager, "loginFragment")
                    }
                }
                // The page and session are closed first. The outer listener then gets only the
                // parsed msg, and nothing is forwarded if parsing returns null.
                verifyHelper!!.quitLoginPage()
                authSession!!.release()

                listener?.let {
                    val retToken = UMTokenRet.fromJson(s)
                    if (retToken != null) {
                        it.onTokenFailed(retToken.msg)
                    }
                }
            }
        }
        // The helper is bound to mTokenListener here, so mTokenListener has to be assigned before
        // this call.
        verifyHelper = UMVerifyHelper.getInstance(this, mTokenListener)
        verifyHelper!!.closeAuthPageReturnBack(true)
        // 初始化 SDK
        verifyHelper!!.setAuthSDKInfo(AppConfig.AUTH_SDK_INFO)
    }

    private fun checkAuth(listener: UMTokenResultListener) {
        // The order is required: AuthPageFactory.create takes verifyHelper, and
        // startLoginTokenRequest dereferences both verifyHelper and authSession.
        initVerifyHelper(listener)

        // 创建授权页会话
        authSession = AuthPageFactory
            .create(AuthLayoutConstants.LayoutType.CUSTOM_XML, this, verifyHelper)

        // 获取token
        startLoginTokenRequest()
    }

    /**
     * 一键登录换号
     */
    fun runTokenExchange(token: String?) {
        // Runs on ThreadRunner and pauses 500 ms. The authorization page is then closed on the UI
        // thread, even if the try block threw.
        ThreadRunner.execute {
            try {
                Log.i("TAG", "一键登录换号")
                Thread.sleep(500)
                val jsonObject = com.alibaba.fastjson.JSONObject()
                jsonObject["account"] = UUID.randomUUID().toString()
                jsonObject["phoneNumber"] = "***********"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            PictureThreadUtils.runOnUiThread {
                verifyHelper!!.quitLoginPage()
            }
        }
    }

    /**
     * 启动授权页
     */
    private fun startLoginTokenRequest() {
        // 5000 is passed through as the responseTime argument of getLoginToken.
        loadLoginToken(5000)
    }

    private fun loadLoginToken(responseTime: Int) {
        // The session is prepared before the token request. The loading dialog is shown
        // afterwards, and either token callback dismisses it.
        authSession!!.prepare()
        verifyHelper!!.getLoginToken(this, responseTime)
        showLoadingDialog("正在唤起授权页")
    }

    fun showLoadingDialog(message: String?) {
        // Creates the dialog only once, so later calls just update the message and show it again.
        if (sProgressDialog == null) {
            sProgressDialog = ProgressDialog(this)
            sProgressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
        sProgressDialog?.setMessage(message)
        // Because it is cancelable, the user can close the dialog with Back while the token
        // request is still pending.
        sProgressDialog?.setCancelable(true)
        sProgressDialog?.show()
    }

    fun dismissLoadingDialog() {
        sProgressDialog?.dismiss()
    }

    /**
     * Reads encryptKey and access_token from the result's string form. ACTION_DIALOG_CANCEL is
     * also received by this activity's own onMessageEvent, which closes the authorization page.
     */
    override fun onSucceed(user: Any?) {
        val json = JSON.parseObject(user.toString())
        PreferenceUtils.put("aes_key", json.getString("encryptKey"))
        PreferenceUtils.put("user_token", json.getString("access_token"))
        EventBus.getDefault().post(EventMessage(Actions.ACTION_DIALOG_CANCEL, ""))
        EventBus.getDefault().post(EventMessage(Actions.ACTION_REFRESH_USER_AVATAR, ""))
        EventBus.getDefault().post(EventMessage("action_refresh_login", ""))
        ToastUtils.show("登录成功")
        finish()
    }

    /**
     * The error text is passed to InvitationCodeActivity as its first argument, and this screen
     * closes.
     */
    override fun onError2(error: String?) {
        InvitationCodeActivity.start(this, error ?: "", "")
        finish()
    }

    /**
     * Saves the same two preference keys as onSucceed. It posts no ACTION_DIALOG_CANCEL and shows
     * no toast.
     */
    override fun onLoaded(obj: Any?) {
        val json = JSON.parseObject(obj.toString())
        PreferenceUtils.put("aes_key", json.getString("encryptKey"))
        PreferenceUtils.put("user_token", json.getString("access_token"))
        EventBus.getDefault().post(EventMessage(Actions.ACTION_REFRESH_USER_AVATAR, ""))
        EventBus.getDefault().post(EventMessage("action_refresh_login", ""))
        finish()
    }

    /**
     * Confirming the dialog shows the global loading indicator and asks the presenter to destroy
     * the account, using the raw response.
     */
    override fun onResponse(response: String?, errorMessage: String, type: String) {
        val dialog = DestroyAccountDialog(this, errorMessage) {
            LoadingUtil.show()
            presenter?.destroyAccount(response)
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage) {
        when (message.type) {
            Actions.ACTION_LOGIN_PAGE -> {
                PhoneLoginFragment().show(supportFragmentManager, "loginFragment")
            }

            Actions.ACTION_LOGIN_PWD_PAGE -> {
                LoginPwdFragment().show(supportFragmentManager, "loginPwdFragment")
            }

            // flag and code are set before initAuth so that the failure toast and the fallback
            // fragment follow this message.
            Actions.ACTION_LOGIN_ONE_PAGE -> {
                this.flag = false
                this.code = message.message
                initAuth()
            }

            Actions.ACTION_DIALOG_CANCEL -> {
                // Closes the authorization page before finishing, so the screen does not close
                // while the page is still open.
                verifyHelper!!.quitLoginPage()
                finish()
            }
        }
    }

    private fun openLinkByChainTurn(type: String) {
        // Requests the agreement list again on every tap instead of caching it.
        RequestClient.getInstance().agreementList.subscribe(object : ProgressSubscriber<Any>(this, false) {
            override fun onNext(obj: Any) {
                try {
                    val jsonObject = JSONObject(obj.toString())
                    // "1" opens the userXY address. Any other type opens privacyXY.
                    if (type == "1") {
                        WebPageActivity.start(this@LoginActivity, "", jsonObject.getString("userXY"))
                    } else {
                        WebPageActivity.start(
                            this@LoginActivity,
                            "",
                            jsonObject.getString("privacyXY") ?: ""
                        )
                    }
                } catch (e: JSONException) {
                    // A malformed response is only printed, and no page opens.
                    e.printStackTrace()
                }
            }
        })
    }
}
