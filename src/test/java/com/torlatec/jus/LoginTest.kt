/*
 * Drives every sign-in path end to end: a test builds MainActivity, or hands a WeChat reply to the
 * entry activity, then follows the chain of started intents by launching each one. It fills
 * fields, taps buttons, and checks the token and key saved in PreferenceUtils together with the
 * user records in the server state. started skips intents until one of the wanted class, because
 * taps may start other activities first, and sheet waits for a dialog fragment's view. The last
 * tests call RequestClient directly with a subscriber that puts values and errors into one list,
 * so replies can be counted and asserted in arrival order.
 */
package com.torlatec.jus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.jus.util.crypto.RsaUtil
import app.login.LoginPwdFragment
import app.login.PhoneLoginFragment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.torlatec.jus.common.api.ApiException
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.BodyGetPassword
import com.torlatec.jus.common.model.BodySendCode
import com.torlatec.jus.tabmine.login.BindPhoneActivity
import com.torlatec.jus.tabmine.login.InvitationCodeActivity
import com.torlatec.jus.tabmine.login.LoginActivity
import com.torlatec.jus.tabmine.login.LoginPwdActivity
import com.torlatec.jus.tabmine.login.forgetpwd.ForgetPwdActivity
import com.torlatec.jus.tabmine.login.model.User
import com.torlatec.jus.tabmine.login.model.body.BodyPwdLogin
import com.torlatec.jus.tabmine.setting.SettingActivity
import com.torlatec.jus.wxapi.WXEntryActivity
import common.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The ways in (password, SMS code, invite-code sign-up, WeChat, one-tap, log-off cancel), forgot password, logout, and the protocol under them. */
class LoginTest : AppTest() {

    /**
     * A getter, so each access reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The mine tab, and the LoginActivity its login button opens (the device's number is [simNumber], if any). */
    private fun loginFromMineTab(simNumber: String? = null): Pair<MainActivity, LoginActivity> {
        // With a number set, the login screen signs in or registers by itself (see the one-tap
        // tests); null leaves no number, so the password sheet is used.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number(simNumber)
        agreePrivacy()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        tap(main.findViewById(R.id.tab5Layout))
        tap(main.findViewById(R.id.tvLogin))
        // The started intent is launched by the test itself; the MainActivity is returned so its
        // mine tab can be checked after login.
        return main to launch<LoginActivity>(started(LoginActivity::class.java)).get()
    }

    /**
     * Takes started intents in order and discards those of other classes until one of the wanted
     * class appears.
     */
    private fun started(type: Class<out Activity>): Intent {
        var intent = nextStarted()
        while (intent.component?.className != type.name) intent = nextStarted()
        return intent
    }

    /**
     * T is reified so the fragment list can be filtered by type at runtime. It waits until such a
     * fragment has a view, since the sheet is shown after a fragment transaction.
     */
    private inline fun <reified T : DialogFragment> sheet(activity: FragmentActivity): View {
        waitFor { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is T }.requireView()
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Always ticks the agreement checkbox; a test that needs it unticked must set it by hand
     * afterwards.
     */
    private fun passwordLogin(login: LoginActivity, phone: String, password: String) {
        val sheet = sheet<LoginPwdFragment>(login)
        sheet.type(R.id.setPwdPhone, phone)
        sheet.type(R.id.etPassword, password)
        sheet.findViewById<CheckBox>(R.id.cb).isChecked = true
        tap(sheet.findViewById(R.id.btnLogin))
    }

    /**
     * Null until any toast has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Reads the user record straight from the server state; first throws if no user has that
     * phone.
     */
    private fun user(phone: String): JSONObject =
        server.state.getJSONArray("users").map { it as JSONObject }.first { it.getString("phone") == phone }

    /**
     * Counts as logged in only when both the token and the AES key are stored.
     */
    private fun loggedIn() = PreferenceUtils.getString("user_token").isNotEmpty() && PreferenceUtils.getString("aes_key").isNotEmpty()

    /** The auth reply as the WeChat app hands it over: a SendAuth.Resp sent to the app's wxapi.WXEntryActivity. */
    private fun weChatReplies(code: String): WXEntryActivity {
        val bundle = Bundle()
        // The code is what the server maps to a WeChat account; the response is written into the
        // bundle in the SDK's message form.
        SendAuth.Resp().apply { this.code = code; state = "wx_login_torlatec" }.toBundle(bundle)
        // The token entry marks the bundle as a WeChat message.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        // Sends the reply to this app's package as the WeChat app would; the entry activity it
        // starts is then launched from the started intents.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        return launch<WXEntryActivity>(started(WXEntryActivity::class.java)).get()
    }

    /**
     * Values and errors both go into the same list, so waiting on its size counts replies of
     * either kind, in arrival order.
     */
    private fun collect(into: MutableList<Any>) = object : ProgressSubscriber<Any>(app) {
        override fun onNext(t: Any) {
            into.add(t)
        }

        override fun onError(e: Throwable) {
            into.add(e)
        }
    }

    @Test
    fun passwordLoginShowsTheUserOnTheMineTab() {
        val (main, login) = loginFromMineTab()
        passwordLogin(login, "13800000001", "Passw0rd")
        // The login screen finishes only once sign-in has succeeded.
        waitFor { login.isFinishing }
        assertTrue(loggedIn())
        // The mine tab refreshes on its own and shows the user's nickname, hiding the login
        // button.
        waitFor { main.findViewById<TextView>(R.id.tvNickName).text.toString() == "小陈" }
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvLogin).visibility)
    }

    @Test
    fun passwordLoginRefusesWrongAndMissingInput() {
        val (_, login) = loginFromMineTab()
        passwordLogin(login, "13800000001", "wrong-one")
        // A wrong password is refused by the server, so the toast arrives asynchronously.
        waitFor { toast() == "账号或密码错误" }
        passwordLogin(login, "", "Passw0rd")
        // An empty phone is refused before any request, so the toast is already there without
        // waiting.
        assertEquals("请输入正确的手机号码", toast())
        passwordLogin(login, "13800000001", "")
        assertEquals("请输入密码", toast())
        val sheet = sheet<LoginPwdFragment>(login)
        sheet.type(R.id.etPassword, "Passw0rd")
        sheet.findViewById<CheckBox>(R.id.cb).isChecked = false
        tap(sheet.findViewById(R.id.btnLogin))
        // The last refusal is the unticked agreement, with both phone and password valid.
        assertEquals("请勾选阅读相关协议", toast())
        assertTrue(!loggedIn() && !login.isFinishing)
    }

    @Test
    fun smsCodeLoginWithTheResendTimer() {
        val (main, login) = loginFromMineTab()
        // The password sheet's code-login link switches to the SMS code sheet.
        tap(sheet<LoginPwdFragment>(login).findViewById(R.id.codeLogin))
        val sheet = sheet<PhoneLoginFragment>(login)
        sheet.type(R.id.setLoginPhone, "13800000001")
        sheet.findViewById<CheckBox>(R.id.cb).isChecked = true
        val codeButton = sheet.findViewById<TextView>(R.id.getPhoneCodeBtn)
        val label = codeButton.text.toString()
        tap(codeButton)
        // A sent code starts a countdown from 60s, and the button stays unclickable while it runs.
        waitFor { codeButton.text.toString() == "60s" }
        assertTrue(!codeButton.isClickable)
        // The server records the code it sent for that phone, which lets the test read it.
        val code = server.smsCode("13800000001")
        assertNotNull(code)

        // Picks a code certain to differ from the real one, so the first attempt always fails.
        sheet.type(R.id.etCode, if (code == "000000") "111111" else "000000")
        tap(sheet.findViewById(R.id.btnLogin))
        waitFor { toast() == "验证码错误" }
        sheet.type(R.id.etCode, code!!)
        tap(sheet.findViewById(R.id.btnLogin))
        waitFor { login.isFinishing }
        assertTrue(loggedIn())
        waitFor { main.findViewById<TextView>(R.id.tvNickName).text.toString() == "小陈" }

        // Advancing the clock by 60 seconds ends the countdown; the button then shows its first
        // label again and is clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(label, codeButton.text.toString())
        assertTrue(codeButton.isClickable)
    }

    @Test
    fun weChatNewcomerBindsAPhoneAndRegistersWithAnInviteCode() {
        // An openid bound to no account leads on to binding a phone, and the entry activity
        // finishes.
        val wx = weChatReplies("wx-openid-new")
        val bind = launch<BindPhoneActivity>(started(BindPhoneActivity::class.java)).get()
        assertTrue(wx.isFinishing)
        bind.findViewById<EditText>(R.id.setRealPhone).setText("13900000009")
        tap(bind.findViewById(R.id.getPhoneCodeBtn))
        // Sending the code needs a confirm dialog first; the code only exists on the server after
        // that.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))
        waitFor { server.smsCode("13900000009") != null }
        bind.findViewById<EditText>(R.id.etCode).setText(server.smsCode("13900000009"))
        tap(bind.findViewById(R.id.stvNext))

        val invite = launch<InvitationCodeActivity>(started(InvitationCodeActivity::class.java)).get()
        // An unknown invite code is refused with a toast and nothing is registered.
        invite.findViewById<EditText>(R.id.setInvitation).setText("JUS404")
        tap(invite.findViewById(R.id.btnLogin))
        waitFor { toast() == "邀请码不存在" }
        invite.findViewById<EditText>(R.id.setInvitation).setText("JUS001")
        tap(invite.findViewById(R.id.btnLogin))
        waitFor { invite.isFinishing }
        assertTrue(loggedIn())
        val user = user("13900000009")
        // Registration stores the inviter that owns the accepted code, along with the WeChat
        // openid.
        assertEquals("100001", user.getString("inviterId"))
        assertEquals("wx-openid-new", user.getString("wechatOpenId"))
    }

    @Test
    fun weChatLoginOfABoundAccount() {
        val wx = weChatReplies("wx-openid-chen")
        // A bound openid signs in directly, with no bind or invite step.
        waitFor { wx.isFinishing }
        assertTrue(loggedIn())
        val got = mutableListOf<Any>()
        // A successful self-info request with the stored token proves the saved session is usable.
        RequestClient.getInstance().selfInfo.subscribe(collect(got))
        waitFor { got.isNotEmpty() }
        assertEquals("小陈", (got[0] as User).nickName)
    }

    @Test
    fun oneTapLoginWithTheDevicesNumber() {
        val (main, login) = loginFromMineTab(simNumber = "13800000001")
        waitFor { login.isFinishing }
        assertTrue(loggedIn())
        waitFor { main.findViewById<TextView>(R.id.tvNickName).text.toString() == "小陈" }
    }

    @Test
    fun oneTapWithAnUnregisteredNumberGoesOnToTheInviteCode() {
        // A device number with no account skips the password sheet and goes straight to the invite
        // step.
        val (_, login) = loginFromMineTab(simNumber = "13900000007")
        val invite = launch<InvitationCodeActivity>(started(InvitationCodeActivity::class.java)).get()
        assertTrue(login.isFinishing)
        tap(invite.findViewById(R.id.btnLogin))
        // The login button requires an invite code.
        assertEquals("请输入邀请口令", toast())
        // tvGo registers without one, which leaves the inviter empty.
        tap(invite.findViewById(R.id.tvGo))
        waitFor { invite.isFinishing }
        assertTrue(loggedIn())
        assertEquals("", user("13900000007").getString("inviterId"))
    }

    @Test
    fun logOffPendingAccountCancelsTheLogOffToLogIn() {
        val (_, login) = loginFromMineTab()
        passwordLogin(login, "13800000002", "Secret22")
        // This account is pending log-off, so the password login shows a dialog instead of
        // finishing.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvDialogContent) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("该账号正在注销中，登录将取消注销", dialog.findViewById<TextView>(R.id.tvDialogContent).text.toString())
        // Logging in from the dialog completes sign-in and clears the account's log-off flag on
        // the server.
        tap(dialog.findViewById(R.id.stvDialogLogin))
        waitFor { login.isFinishing }
        assertTrue(loggedIn())
        assertEquals(false, user("13800000002").getBooleanValue("logOff"))
    }

    @Test
    fun forgotPasswordSendsItsCodeAndSetsTheNewPassword() {
        // signed out, the mine tab's server module leads to it
        agreePrivacy()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        tap(main.findViewById(R.id.tab5Layout))
        // The module is found by its title in the signed-out mine tab.
        tapModule(main.findViewById(R.id.rvModule), "忘记密码")
        val forget = launch<ForgetPwdActivity>(started(ForgetPwdActivity::class.java)).get()
        forget.findViewById<EditText>(R.id.setForgetPhone).setText("13800000001")
        tap(forget.findViewById(R.id.getPhoneCodeBtn))
        // As with binding, the code is only sent after the confirm dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))
        waitFor { server.smsCode("13800000001") != null }
        forget.findViewById<EditText>(R.id.setForgetCode).setText(server.smsCode("13800000001"))
        forget.findViewById<EditText>(R.id.setForgetPwd).setText("Newpass88")
        tap(forget.findViewById(R.id.btnForgetPwd))
        waitFor { forget.isFinishing }
        // The server state holds the new password after the reset.
        assertEquals("Newpass88", user("13800000001").getString("password"))
    }

    @Test
    fun logoutFromSettingsClearsTheToken() {
        signIn()
        agreePrivacy()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        tap(main.findViewById(R.id.tab5Layout))
        tap(main.findViewById(R.id.ivSetting))
        val setting = launch<SettingActivity>(started(SettingActivity::class.java)).get()
        tap(setting.findViewById(R.id.btnLogout))
        // Logout waits for confirmation in a dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))
        waitFor { setting.isFinishing }
        assertEquals("", PreferenceUtils.getString("user_token"))
        // Once the token is cleared, the mine tab shows its login button again.
        waitFor { main.findViewById<View>(R.id.tvLogin).visibility == View.VISIBLE }
    }

    @Test
    fun codedBodiesRoundTripAndErrorsCarryTypeAndData() {
        signIn("13800000001")
        val got = mutableListOf<Any>()
        // The code is requested for the password-change purpose; the reply is the first entry
        // collected.
        RequestClient.getInstance().smsSendCode(BodySendCode("13800000001", "passwordModify")).subscribe(collect(got))
        waitFor { got.size == 1 }
        val code = server.smsCode("13800000001")!!
        // A code certain to be wrong makes the server reply with an error carrying type 10003.
        RequestClient.getInstance().getPassword(BodyGetPassword("13800000001", if (code == "000000") "1" else "0", "Newpass99"))
            .subscribe(collect(got))
        waitFor { got.size == 2 }
        val wrongCode = got[1] as ApiException
        assertEquals("10003" to "验证码错误", wrongCode.type to wrongCode.message)
        // The real code succeeds and the server stores the new password.
        RequestClient.getInstance().getPassword(BodyGetPassword("13800000001", code, "Newpass99")).subscribe(collect(got))
        waitFor { got.size == 3 }
        assertEquals("Newpass99", user("13800000001").getString("password"))

        // Logs in to the account that is pending log-off directly, so the error comes back through
        // onError.
        val body = BodyPwdLogin("13800000002", "brand", "id", "Android", "", "Secret22", "1.0")
        RequestClient.getInstance().loginPwd(body).subscribe(collect(got))
        waitFor { got.size == 4 }
        val logOff = got[3] as ApiException
        assertEquals("10099" to "该账号正在注销中，登录将取消注销", logOff.type to logOff.message)
        // The error's data is JSON whose data field holds the phone RSA-encrypted; decrypting it
        // with the client's private key gives the phone back.
        assertEquals("13800000002", RsaUtil.decrypt(JSON.parseObject(logOff.data).getString("data"), RequestClient.PRIVATE_KEY))
    }

    @Test
    fun emptyDataReachesObjectTypedCallers() {
        // Removes the params entry from the server state before the calls are made.
        server.state.remove("params")
        signIn()
        val got = mutableListOf<Any>()
        RequestClient.getInstance().agreementList.subscribe(collect(got))
        RequestClient.getInstance().smsSendCode(BodySendCode("13800000001", "login")).subscribe(collect(got))
        RequestClient.getInstance().logout().subscribe(collect(got))
        waitFor { got.size == 3 }
        // All three replies must arrive through onNext, none as a Throwable.
        assertTrue(got.none { it is Throwable })
    }

    @Test
    fun anExpiredLoginSendsTheUserToLogInAgain() {
        signIn()
        // Resetting the server drops the session, so the stored token is no longer accepted.
        server.reset()
        agreePrivacy()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        tap(main.findViewById(R.id.tab5Layout))
        // Opening the mine tab makes a request that is refused, which clears the token and starts
        // the password login screen.
        val relogin = started(LoginPwdActivity::class.java)
        assertEquals("", PreferenceUtils.getString("user_token"))
        launch<LoginPwdActivity>(relogin)
        // The relaunched login screen tells the user to log in again.
        assertEquals("请重新登录", toast())
    }
}
