/*
 * Full-screen, non-cancelable login dialog for SMS-code login that can also hand off to password,
 * one-tap and WeChat login. All clicks funnel into onClick. A sent code starts a 60-second resend
 * countdown, and a valid form goes to LoginPresenter, which answers through the ResultCallback
 * methods. onSucceed stores the session key read by CodecUtils and the token, then broadcasts
 * refresh events over EventBus.
 */
package app.login

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.WebPageActivity
import com.torlatec.jus.common.model.BodySendCode
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.tabmine.login.InvitationCodeActivity
import app.base.BaseDialogFragment
import app.dialog.DestroyAccountDialog
import app.jus.Actions
import app.login.presenter.LoginPresenter
import app.config.AppConfig
import app.ui.binding.FragmentLoginBinding
import app.util.DateUtil
import app.util.JsonUtils
import app.util.LoadingUtil
import app.util.ResendCountDownTimer
import app.util.showToastWithAppContext
import common.util.PreferenceUtils
import app.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import ui.callback.ResultCallback

/**
 * 验证码登录 全屏对话框 + 密码/一键/微信登录切换
 */
class PhoneLoginFragment : BaseDialogFragment(), ResultCallback, View.OnClickListener,
    ResendCountDownTimer.OnFinishListener {

    private var presenter: LoginPresenter? = null
    private lateinit var binding: FragmentLoginBinding
    private lateinit var timer: ResendCountDownTimer

    /**
     * Spaces are stripped, e.g. "138 0013 8000" becomes "13800138000"; it reads binding, so it is
     * only usable after onCreateView.
     */
    private val phone get() = binding.phoneEditText.text.toString().replace(" ", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        presenter = LoginPresenter(requireContext(), this)
        // Back and outside taps cannot close it; it leaves only through ivDismiss, the login
        // handoffs or a login result.
        isCancelable = false
        // 60000 ms in 1000 ms ticks on phoneCodeButton, with this fragment as its finish listener.
        timer = ResendCountDownTimer(60000L, 1000L, binding.phoneCodeButton, this)
        binding.run {
            arrayOf(loginButton, phoneCodeButton, loginClearImage, dismissImage, oneLoginImage, wxLoginImage, pwdLoginText)
                .forEach { it.setOnClickListener(this@PhoneLoginFragment) }
            phoneEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // INVISIBLE rather than GONE keeps the clear icon's space, so the field does
                    // not shift as text appears.
                    loginClearImage.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }
        setupPrivacyText()
    }

    private fun setupPrivacyText() {
        val text = getString(R.string.string_privacy)
        val spans = SpannableStringBuilder(text)
        // The spans sit at fixed character offsets, 6 to 12 and 13 to the end, so string_privacy
        // must keep that wording; each key is also the JSON field openAgreement reads.
        arrayOf(Triple("userXY", 6, 12), Triple("privacyXY", 13, text.length)).forEach { (key, start, end) ->
            spans.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = openAgreement(key)
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = resources.getColor(R.color.text_ys_red)
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod lets the spans receive taps; the transparent highlight hides the
        // press colour.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyText.highlightColor = resources.getColor(R.color.transparent)
        binding.privacyText.text = spans
    }

    private fun openAgreement(key: String) {
        // Fetches the agreement list on every tap and opens the URL under key; optString gives an
        // empty string when the field is missing.
        RequestClient.getInstance().agreementList.subscribe(object : ProgressSubscriber<Any>(context, false) {
            override fun onNext(obj: Any) {
                WebPageActivity.start(context, "", JSONObject(obj.toString()).optString(key))
            }
        })
    }

    private fun isPhoneValid(): Boolean {
        // Only the first digit and the length are checked: "13800138000" passes, while
        // "23800138000" or ten digits fail with a toast.
        if (phone.startsWith("1") && phone.length == 11) return true
        showToastWithAppContext("请输入正确的手机号码")
        return false
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivDismiss -> {
                // Closes the host activity as well as this dialog.
                activity?.finish()
                dismiss()
            }
            R.id.ivLoginClear -> binding.phoneEditText.setText("")
            R.id.getPhoneCodeBtn -> if (isPhoneValid()) {
                // The timer starts only after the server accepts the send, and the code field is
                // cleared for the new code.
                RequestClient.getInstance().smsSendCode(BodySendCode(phone, "login"))
                    .subscribe(object : ProgressSubscriber<Any>(context) {
                        override fun onNext(obj: Any) {
                            binding.codeEditText.setText("")
                            showToastWithAppContext("发送成功")
                            timer.start()
                        }
                    })
            }
            R.id.btnLogin -> if (isPhoneValid()) {
                // The checks run in order: phone, then code, then the agreement box.
                if (binding.codeEditText.text.toString().isEmpty()) {
                    showToastWithAppContext("请输入验证码")
                } else if (!binding.agreementCheckBox.isChecked) {
                    showToastWithAppContext("请勾选阅读相关协议")
                } else {
                    LoadingUtil.show()
                    // Spaces are removed from the code too; the third argument is passed empty.
                    presenter?.loginByCode(phone, binding.codeEditText.text.toString().replace(" ", ""), "")
                }
            }
            R.id.tvPwdLogin -> {
                // Password and one-tap login are requested by EventBus message, with payloads ""
                // and "1", and this dialog then closes.
                EventBus.getDefault().post(EventMessage(Actions.ACTION_LOGIN_PWD_PAGE, ""))
                dismiss()
            }
            R.id.ivOneLogin -> {
                EventBus.getDefault().post(EventMessage(Actions.ACTION_LOGIN_ONE_PAGE, "1"))
                dismiss()
            }
            R.id.ivWxLogin -> {
                if (!binding.agreementCheckBox.isChecked) {
                    showToastWithAppContext("请勾选阅读相关协议")
                } else if (!JsonUtils.isWeChatInstalled(requireContext())) {
                    showToastWithAppContext("请先安装微信")
                } else {
                    // registerApp precedes sendReq; state is the fixed prefix plus DateUtil.now(),
                    // and scope asks for user info.
                    val api = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID, true)
                    api.registerApp(AppConfig.WX_APP_ID)
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wx_login_torlatec" + DateUtil.now()
                    api.sendReq(req)
                }
            }
        }
    }

    /**
     * onComplete, onError2 and onLoaded are empty, so this dialog reacts only to success and to
     * typed responses.
     */
    override fun onComplete() {}

    override fun onSucceed(value: Any?) {
        val json = JSON.parseObject(value.toString())
        // Stores encryptKey under aes_key, which switches CodecUtils from plain text to encrypted
        // bodies for later calls; the token goes to user_token.
        PreferenceUtils.putString("aes_key", json.getString("encryptKey"))
        PreferenceUtils.putString("user_token", json.getString("access_token"))
        EventBus.getDefault().post(EventMessage(Actions.ACTION_DIALOG_CANCEL, ""))
        EventBus.getDefault().post(EventMessage(Actions.ACTION_REFRESH_USER_AVATAR, ""))
        EventBus.getDefault().post(EventMessage("action_refresh_login", ""))
        ToastUtils.show("登录成功")
        dismiss()
    }

    /** 10011: number not registered yet, goes on to the invitation code; 10099: account being destroyed. */
    override fun onResponse(response: String?, errorMessage: String, type: String) {
        // Any type other than 10011 opens the destroy-account dialog, not just 10099.
        if (type == "10011") {
            InvitationCodeActivity.start(requireContext(), phone, "")
            dismiss()
        } else {
            // The lambda given to DestroyAccountDialog calls LoadingUtil.show and passes the raw
            // response to destroyAccount.
            DestroyAccountDialog(requireContext(), errorMessage) {
                LoadingUtil.show()
                presenter?.destroyAccount(response)
            }.show()
        }
    }

    override fun onError2(message: String?) {}

    override fun onLoaded(value: Any?) {}
}
