/*
 * Shows a full-screen password login dialog that cannot be cancelled, and it can also switch to
 * other login screens or start WeChat authorization. Views are bound in onCreateView through
 * initViews, but the presenter is only created later in onActivityCreated. Every presenter call
 * therefore goes through a safe call. Pressing login checks the phone, the password and the
 * agreement checkbox, shows a loading indicator and passes both entries to the presenter; the
 * outcome is handled by the ResultCallback overrides. Switching login mode posts an EventBus
 * message and dismisses, so the host decides what opens next.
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
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.hjq.shape.view.ShapeEditText
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.WebPageActivity
import com.torlatec.jus.common.model.EventMessage
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.base.BaseDialogFragment
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import app.jus.Actions
import app.config.AppConfig
import app.dialog.DestroyAccountDialog
import app.util.DateUtil
import app.util.JsonUtils
import app.util.LoadingUtil
import app.util.showToastWithAppContext
import ui.callback.ResultCallback
import app.login.presenter.LoginPresenter
import common.util.PreferenceUtils
import app.util.ToastUtils

/**
 * 密码登录 全屏对话框 + 验证码登录切换
 */
class LoginPwdFragment : BaseDialogFragment(), ResultCallback, View.OnClickListener {

    /**
     * Stays null until onActivityCreated, so presenter?. calls made before then do nothing.
     */
    private var presenter: LoginPresenter? = null
    private lateinit var phoneInput: ShapeEditText
    private lateinit var clearPhoneIcon: ImageView
    private lateinit var pwdInput: EditText
    private lateinit var agreeCheckBox: CheckBox
    private var privacyText: TextView? = null
    private lateinit var loginButton: ShapeTextView
    private lateinit var eyeIcon: ImageView

    private lateinit var codeLoginText: TextView
    private lateinit var dismissIcon: ImageView
    private lateinit var onePwdIcon: ImageView
    private lateinit var wxIcon: ImageView
    private var pendingPhone: String = ""
    private var pendingCode: String = ""
    private var pendingTitle: String = ""
    private var pendingSource: String = ""


    /**
     * Marks two clickable ranges at fixed offsets, 6 to 12 and 13 to the end of the string
     * resource, so changing the resource text changes which characters respond to taps. The first
     * range loads agreement type "1" and the second loads type "2".
     */
    private fun setupPrivacyText() {
        val spannableString = SpannableStringBuilder(getString(R.string.string_privacy))
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                loadAgreement("1")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the default link underline and recolors the span text, so the links differ
                // from the surrounding text only by color.
                ds.isUnderlineText = false
                ds.color = resources.getColor(R.color.text_ys_red)
            }
        }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                loadAgreement("2")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = resources.getColor(R.color.text_ys_red)
            }
        }, 13, getString(R.string.string_privacy).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan only receives taps when LinkMovementMethod is set, and the transparent
        // highlight hides the tint shown on press.
        privacyText?.movementMethod = LinkMovementMethod.getInstance()
        privacyText?.highlightColor = resources.getColor(R.color.transparent)
        privacyText?.text = spannableString
    }

    /**
     * Looks up each view from the inflated layout and sends every button to the single onClick
     * below, which dispatches by view id.
     */
    private fun initViews(view: View) {
        phoneInput = view.findViewById(R.id.setPwdPhone)
        clearPhoneIcon = view.findViewById(R.id.ivLoginClear)
        pwdInput = view.findViewById(R.id.etPassword)
        agreeCheckBox = view.findViewById(R.id.cb)
        privacyText = view.findViewById(R.id.tvLoginPrivacy)
        loginButton = view.findViewById(R.id.btnLogin)
        eyeIcon = view.findViewById(R.id.ivPasswordEye)

        codeLoginText = view.findViewById(R.id.codeLogin)
        dismissIcon = view.findViewById(R.id.ivDismiss)
        onePwdIcon = view.findViewById(R.id.ivOnePwdLogin)
        wxIcon = view.findViewById(R.id.ivWxLogin)
        loginButton.setOnClickListener(this)
        clearPhoneIcon.setOnClickListener(this)
        eyeIcon.setOnClickListener(this)
        codeLoginText.setOnClickListener(this)
        dismissIcon.setOnClickListener(this)
        onePwdIcon.setOnClickListener(this)
        wxIcon.setOnClickListener(this)
        setupPrivacyText()

        phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // INVISIBLE rather than GONE keeps the icon's space, so the phone field does not
                // shift as text appears or is cleared.
                s?.let { clearPhoneIcon.visibility = if (it.isNotEmpty()) View.VISIBLE else View.INVISIBLE }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        phoneInput.setOnFocusChangeListener { v, hasFocus ->
            onPhoneFocusChanged(v, hasFocus)
        }
    }

    /**
     * The clear icon appears only while the field is focused and not empty, so moving focus away
     * hides it even when text remains.
     */
    private fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        clearPhoneIcon.visibility =
            if (hasFocus && phoneInput.text!!.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Strips every space from both entries, so "138 0013 8000" is sent as "13800138000".
     */
    private fun submitLogin() {
        LoadingUtil.show()
        presenter?.loginByPassword(
            phoneInput.text.toString().replace(" ", ""),
            pwdInput.text.toString().replace(" ", "")
        )
    }

    /**
     * Each tap requests the agreement list again and parses the response's toString() as JSON.
     * Type "1" opens the userXY page and any other type opens privacyXY. On a JSONException the
     * stack trace is printed and no page opens.
     */
    private fun loadAgreement(type: String) {
        val call = RequestClient.getInstance().agreementList
        call.subscribe(object : ProgressSubscriber<Any>(context, false) {
            override fun onNext(obj: Any) {
                try {
                    val jsonObject = JSONObject(obj.toString())
                    if (type == "1") {
                        WebPageActivity.start(this@LoginPwdFragment.context, "", jsonObject.getString("userXY"))
                    } else {
                        WebPageActivity.start(this@LoginPwdFragment.context, "", jsonObject.getString("privacyXY") ?: "")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * The error message fills the confirmation dialog. Confirming shows loading and asks the
     * presenter to destroy the account tied to token. The type argument is not used here.
     */
    override fun onResponse(token: String, errorMessage: String, type: String) {
        val dialog = DestroyAccountDialog(requireContext(), errorMessage
        ) { LoadingUtil.show();presenter?.destroyAccount(token); }
        if(!dialog.isShowing){
            dialog.show()
        }
    }

    override fun onLoaded(response: Any?) {}


    /**
     * Setting isCancelable to false means back presses and outside taps do not close the dialog.
     * It closes only through the dismiss icon, a mode switch or a successful login.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        presenter = LoginPresenter(requireContext(), this)
        this.isCancelable = false
    }

    override fun onClick(v: View?) {
        when (v!!.id) {

            // Finishes the host activity as well as closing the dialog.
            R.id.ivDismiss -> {
                activity?.finish()
                dismiss()
            }

            R.id.ivLoginClear -> phoneInput.setText("")

            // Switches between the two input type values. Any value other than 0x90, including the
            // layout's initial one, is switched to 0x90 with the open-eye icon.
            R.id.ivPasswordEye -> {
                if (pwdInput.inputType == 0x90) {
                    pwdInput.inputType = 0x81
                    eyeIcon.setImageResource(R.mipmap.eye_close)
                } else {
                    pwdInput.inputType = 0x90
                    eyeIcon.setImageResource(R.mipmap.eye_open)
                }
                // Puts the cursor back at the end of the password after the input type changes.
                pwdInput.setSelection(pwdInput.text!!.length)
            }

            R.id.codeLogin -> {
                // Asks the host, through EventBus, to show the verification-code login page.
                EventBus.getDefault()
                    .post(EventMessage(Actions.ACTION_LOGIN_PAGE, ""))
                dismiss()
            }


            R.id.ivOnePwdLogin -> {

                // Same hand-off as the code-login case, but with a different action and payload
                // "2".
                EventBus.getDefault()
                    .post(EventMessage(Actions.ACTION_LOGIN_ONE_PAGE, "2"))
                dismiss()
            }

            // The raw text must start with "1" and be exactly 11 characters before any other check
            // runs. For example, "13800138000" passes, while "1380013800" (10 characters) gets the
            // phone-number toast. Spaces count toward the length here even though submitLogin
            // removes them later. After that, an empty password and then an unchecked agreement
            // box each get their own toast, in that order.
            R.id.btnLogin -> {
                if (phoneInput.text.toString()
                        .startsWith("1") && phoneInput.text.toString().length == 11
                ) {
                    if (phoneInput.text.toString().isEmpty()) {
                        showToastWithAppContext("请输入手机号")


                    } else if (pwdInput.text.toString().isEmpty()) {
                        showToastWithAppContext("请输入密码")

                    } else if (!agreeCheckBox.isChecked) {

                        showToastWithAppContext("请勾选阅读相关协议")
                    } else submitLogin()
                } else {

                    showToastWithAppContext("请输入正确的手机号码")
                }
            }

            R.id.ivWxLogin -> {
                // Checks the agreement box first, then whether WeChat is installed. Only then is
                // the app ID registered and a SendAuth request with the user-info scope sent.
                if (!agreeCheckBox.isChecked) {
                    showToastWithAppContext("请勾选阅读相关协议")
                } else if (!JsonUtils.isWeChatInstalled(context)) {

                    showToastWithAppContext("请先安装微信")
                } else {
                    val api = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID, true)
                    api.registerApp(AppConfig.WX_APP_ID)
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    // Appends the current time so the state value differs from one request to the
                    // next.
                    req.state = "wx_login_torlatec" + DateUtil.now()
                    api.sendReq(req)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a full-screen theme without a title bar, so the dialog covers the whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_login_pwd, container, false)
        initViews(view)
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun onError2(data: String) {}

    /**
     * Saves the returned encryptKey as "aes_key" and access_token as "user_token" before posting
     * the cancel, avatar-refresh and login-refresh events. It then shows a success toast and
     * dismisses the dialog.
     */
    override fun onSucceed(data: Any?) {
        val json = JSON.parseObject(data.toString())
        PreferenceUtils.putString("aes_key", json.getString("encryptKey"))
        PreferenceUtils.putString("user_token", json.getString("access_token"))
        EventBus.getDefault().post(EventMessage(Actions.ACTION_DIALOG_CANCEL, ""))
        EventBus.getDefault().post(EventMessage(Actions.ACTION_REFRESH_USER_AVATAR, ""))
        EventBus.getDefault().post(EventMessage("action_refresh_login", ""))
        ToastUtils.show("登录成功")
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
