/*
 * Runs the phone-and-password login screen: it validates the form, sends credentials through
 * LoginPresenter and, on success, stores the returned keys and restarts the app at MainActivity.
 * initViews wires every listener, starts the agreement-list request and builds the agreement text;
 * the presenter then reports back through the ResultCallback methods at the bottom. agreementUrl
 * and privacyUrl are shared between the agreement-list response and the link spans, so a link
 * opens whatever URL has arrived by the time it is tapped.
 */
package com.torlatec.jus.tabmine.login

import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.fastjson.JSON
import com.torlatec.jus.MainActivity
import com.torlatec.jus.R
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import app.ui.binding.ActivityLoginPwdBinding
import ui.callback.ResultCallback
import app.login.presenter.LoginPresenter
import app.util.ConfirmDialog
import com.blankj.utilcode.util.KeyboardUtils
import app.util.LoadingUtil
import app.util.setThrottledClicks
import app.util.showToastWithContext
import com.gyf.immersionbar.ImmersionBar
import common.util.PreferenceUtils
import app.util.ToastUtils

/**
 * 密码登录页面
 *
 * 功能：
 * 1. 手机号 + 密码登录
 * 2. 密码显示/隐藏切换
 * 3. 隐私协议链接
 * 4. 验证码登录跳转
 */
class LoginPwdActivity : MyBaseVBActivity<ActivityLoginPwdBinding>(), ResultCallback {

    /**
     * Built in initViews with this activity as both context and callback, so login results come
     * back to onSucceed and the other ResultCallback overrides; it stays null before initViews and
     * submitLogin then does nothing.
     */
    private var presenter: LoginPresenter? = null
    /**
     * Filled from the "userXY" field of the agreement-list response; privacyUrl below comes from
     * "privacyXY".
     */
    private var agreementUrl = ""
    private var privacyUrl = ""

    override fun createBinding(): ActivityLoginPwdBinding {
        return ActivityLoginPwdBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        presenter = LoginPresenter(this, this)

        // 处理传入的错误码
        if (intent?.getStringExtra("code") != null) {
            // Only the string values "401" and "201" trigger a message; any other code is ignored.
            val code = intent?.getStringExtra("code")
            if (code == "401") {
                ToastUtils.show("请重新登录")
            } else if (code == "201") {
                // The dialog passes empty strings for the first and third texts, and its confirm
                // action calls onDialogConfirm, which does nothing.
                ConfirmDialog(activity).showSimpleDialog("",
                    "您的账号已在其他设备登录，此设备已退出，如果非本人操作，请您及时修改密码，注意账号安全",
                    "", "确定") {
                    onDialogConfirm()
                }
            }
        }

        // 使用 ViewBinding
        mBinding.apply {
            // Every listed view shares one throttled handler, which branches on the clicked view's
            // id.
            setThrottledClicks(loginButton, clearImage, eyeImage, codeLoginText) {
                when (it.id) {
                    // 登录按钮点击
                    R.id.btnLogin -> {
                        // The trimmed phone text must start with "1" and be exactly 11 characters;
                        // for example, a 10-character entry fails here and shows the format toast
                        // before the password or checkbox are checked.
                        if (getTextTrimmed(phoneEditText).startsWith("1") &&
                            getTextTrimmed(phoneEditText).length == 11) {
                            if (getTextTrimmed(mBinding.phoneEditText).isEmpty()) {
                                showToastWithContext(this@LoginPwdActivity, "请输入手机号")
                            } else if (getTextTrimmed(mBinding.passwordEditText).isEmpty()) {
                                showToastWithContext(this@LoginPwdActivity, "请输入密码")
                            } else if (!mBinding.checkBox.isChecked) {
                                showToastWithContext(this@LoginPwdActivity, "请勾选阅读相关协议")
                            } else {
                                submitLogin()
                            }
                        } else {
                            showToastWithContext(this@LoginPwdActivity, "请输入正确的手机号码")
                        }
                    }

                    // 验证码登录跳转（返回上一页）
                    R.id.codeLogin -> {
                        finish()
                    }

                    // 清空手机号
                    R.id.ivLoginClear -> {
                        phoneEditText.setText("")
                    }

                    // 密码显示/隐藏
                    R.id.ivPasswordEye -> {
                        // Toggles between two inputType values and swaps the eye icon to match, so
                        // the icon always reflects the current mode.
                        if (passwordEditText.inputType == 144) {
                            passwordEditText.inputType = 129
                            eyeImage.setImageResource(R.mipmap.eye_close)
                        } else {
                            passwordEditText.inputType = 144
                            eyeImage.setImageResource(R.mipmap.eye_open)
                        }
                        // Puts the cursor back at the end of the text after the input type
                        // changes.
                        passwordEditText.setSelection(passwordEditText.text!!.length)
                    }
                }
            }

            // 设置隐私协议文本
            setupPrivacyText()
            // Requests the agreement URLs each time the screen is set up; until onNext runs, both
            // URLs stay empty.
            com.torlatec.jus.common.api.RequestClient.getInstance().agreementList.subscribe(object :
                com.torlatec.jus.common.api.ProgressSubscriber<Any>(activity, false) {
                override fun onNext(obj: Any) {
                    // The response is read by parsing its toString() as JSON; optString yields an
                    // empty string when a key is absent, so a missing field leaves an empty URL.
                    val json = org.json.JSONObject(obj.toString())
                    agreementUrl = json.optString("userXY")
                    privacyUrl = json.optString("privacyXY")
                }
            })

            // 手机号输入监听
            phoneEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        // The clear icon is shown only while the phone field holds text.
                        if (s.length > 0) {
                            clearImage.visibility = View.VISIBLE
                        } else {
                            clearImage.visibility = View.INVISIBLE
                        }
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            // 手机号输入框焦点监听
            phoneEditText.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus && mBinding.phoneEditText.text!!.isNotEmpty()) {
                    // The clear icon shows only while the field has focus and is non-empty; losing
                    // focus always hides it.
                    mBinding.clearImage.visibility = View.VISIBLE
                } else {
                    mBinding.clearImage.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * 设置隐私协议文本
     */
    private fun setupPrivacyText() {
        // The span offsets below are fixed character positions in string_privacy. They assume the
        // service-agreement link covers characters 6 to 12 and the privacy link runs from 13 to
        // the end. Editing or translating the string moves the links.
        val spannableString = SpannableStringBuilder(getString(R.string.string_privacy))

        // 服务协议点击
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // agreementUrl and privacyUrl stay empty until the agreement list arrives, so the page
                // opens with whatever value they hold at tap time.
                MyCommonWebPageActivity.start(this@LoginPwdActivity, "", agreementUrl)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 隐私协议点击
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                MyCommonWebPageActivity.start(this@LoginPwdActivity, "", privacyUrl)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 13, getString(R.string.string_privacy).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置颜色
        spannableString.setSpan(ForegroundColorSpan(-0x10000), 6,
            getString(R.string.string_privacy).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what lets the ClickableSpans receive taps in this TextView.
        mBinding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the tapped link from showing a colored selection
        // background.
        mBinding.privacyText.highlightColor = resources.getColor(R.color.transparent)
        mBinding.privacyText.text = spannableString
    }

    /**
     * 提交登录请求
     */
    private fun submitLogin() {
        KeyboardUtils.hideSoftInput(activity)
        LoadingUtil.dismiss()
        // Inner spaces are also stripped, so input with spaces between the digits is sent with
        // those spaces removed.
        presenter?.loginByPassword(
            getTextTrimmed(mBinding.phoneEditText).replace(" ", ""),
            getTextTrimmed(mBinding.passwordEditText).replace(" ", "")
        )
    }

    /**
     * 对话框确认回调
     */
    private fun onDialogConfirm() {}

    /**
     * 登录成功回调
     */
    override fun onSucceed(user: Any?) {
        // The login result is parsed as JSON from its toString(); "encryptKey" and "access_token"
        // are saved under "aes_key" and "user_token" before navigation.
        val jsonObject = JSON.parseObject(user.toString())
        PreferenceUtils.put("aes_key", jsonObject.getString("encryptKey"))
        PreferenceUtils.put("user_token", jsonObject.getString("access_token"))
        showToast("登录成功")
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes the existing task's activities, so Back from
        // MainActivity does not return to the login screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * The remaining callback results are ignored on this screen, so a failed login shows nothing
     * from here.
     */
    override fun onResponse(s: String?, errorMessage: String, type: String) {}

    override fun onError2(s: String?) {}

    override fun onLoaded(o: Any?) {}
}
