/*
 * Robolectric tests that drive the mine tab and the screens under it against a test server. The
 * tests arrange the server's JSON `server.state` before acting and read it afterwards to confirm
 * each change reached the server. mineTab signs in and opens the tab. open and started clear the
 * queue of started activities before a tap, so the intent read afterwards belongs to that tap. row
 * polls a list until a laid-out row shows a label. confirm presses the shown confirm dialog.
 * Picture flows call chooseGallery before pick, because the picker is started from the popup's
 * gallery entry and only then can it be answered.
 */
package com.torlatec.jus

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity
import com.torlatec.jus.common.base.WebPageActivity
import com.torlatec.jus.tabmine.enterprise.EnterpriseAuthActivity
import com.torlatec.jus.tabmine.enterprise.InvoiceActivity
import com.torlatec.jus.tabmine.feedback.FeedBackActivity
import com.torlatec.jus.tabmine.invitfriends.CustomInviteCodeSettingsActivity
import com.torlatec.jus.tabmine.invitfriends.InviteFriendsActivity
import com.torlatec.jus.tabmine.login.InvitationActivity
import com.torlatec.jus.tabmine.login.LoginActivity
import com.torlatec.jus.tabmine.membercenter.MemberCenterActivity
import com.torlatec.jus.tabmine.message.MessageCenterActivity
import com.torlatec.jus.tabmine.message.MessageDetailActivity
import com.torlatec.jus.tabmine.retrieveorder.RetrieveOrderActivity
import com.torlatec.jus.tabmine.setting.AboutActivity
import com.torlatec.jus.tabmine.setting.AccountSafeActivity
import com.torlatec.jus.tabmine.setting.CancellationActivity
import com.torlatec.jus.tabmine.setting.PersonalActivity
import com.torlatec.jus.tabmine.setting.PrivacySetActivity
import com.torlatec.jus.tabmine.setting.PushSetActivity
import com.torlatec.jus.tabmine.setting.SettingActivity
import com.torlatec.jus.tabmine.setting.SystemPermissionActivity
import com.torlatec.jus.tabmine.setting.UpdatePhoneActivity
import com.torlatec.jus.tabmine.setting.UpdatePwdActivity
import com.torlatec.jus.tabmine.setting.UpdateSurePhoneActivity
import com.torlatec.jus.wxapi.WXEntryActivity
import common.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The mine tab and the screens it leads to: settings, profile, account safety, flags, invitation, member centre, messages. */
class MineTest : AppTest() {

    /**
     * Read on every use, so it is always the application of the test that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Signed in as [phone], the main screen on its mine tab once the user card has loaded. */
    private fun mineTab(phone: String = "13800000001"): MainActivity {
        // Consent and sign-in are set before the activity is built, so MainActivity starts up
        // already signed in as phone.
        agreePrivacy()
        signIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        tap(main.findViewById(R.id.tab5Layout))
        // A non-empty nickname marks that the user card has loaded. Tests that need other card
        // fields, such as the withdrawal note, still wait for them separately.
        waitFor { text(main, R.id.tvNickName).isNotEmpty() }
        return main
    }

    /** Taps [view] and opens the screen that tap starts. */
    private fun <T : Activity> open(view: View): T {
        // nextStartedActivity removes the intent it returns, so this empty loop drains the queue.
        // Without it, nextStarted could return an intent left over from an earlier tap.
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(view)
        // T is inferred at the call site. If the tap starts a different class, the mismatch shows
        // up as a ClassCastException where the result is used.
        return launch<T>(nextStarted()).get()
    }

    /**
     * Works like open but returns the intent instead of starting its screen, so the target class
     * and extras can be checked without building that activity.
     */
    private fun started(view: View): Intent {
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(view)
        return nextStarted()
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Looks up the account in the server's users array by userId. first throws
     * NoSuchElementException when no user has that id. The tests read the default id as the
     * signed-in account.
     */
    private fun user(id: String = "100001"): JSONObject =
        server.state.getJSONArray("users").map { it as JSONObject }.first { it.getString("userId") == id }

    /**
     * Returns null when no toast has been shown since the last ShadowToast.reset.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Whether the server refuses [token] where a signed-in user is needed. */
    private fun refused(token: String): Boolean = (java.net.URL(server.url() + "shopping/user/my/home").openConnection() as java.net.HttpURLConnection).run {
        requestMethod = "POST"
        setRequestProperty("Authorization", token)
        JSONObject.parseObject(inputStream.readBytes().decodeToString()).getString("code") == "401"
    }

    /** Confirms the confirm dialog now showing. */
    private fun confirm() {
        // Takes the most recent dialog that is still showing and has a tv_confirm button. last
        // throws if none matches, which fails the test.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.tv_confirm) != null }
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // An always-true waitFor is used only for the pass it makes, so work queued by the click
        // gets its turn before the caller moves on.
        waitFor { true }
    }

    /** The row of a list showing [label], laid out. */
    private fun row(list: RecyclerView, label: String): View {
        var found: View? = null
        waitFor {
            // Each attempt advances the main looper by 50 ms so the RecyclerView can bind and lay
            // out rows before it is searched.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // Only children that are currently attached are searched, so a label beyond the
            // laid-out rows is never found.
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, label) }
            found != null
        }
        return found!!
    }

    /**
     * A depth-first search that needs an exact text match. Any TextView subclass counts, including
     * buttons and edit fields.
     */
    private fun shows(v: View, label: String): Boolean =
        (v is TextView && v.text.toString() == label) || (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), label) })

    private fun picture(name: String): String {
        val file = File(app.cacheDir, name)
        // Writes a blank 8×8 ARGB PNG at full quality. Using the same name again overwrites the
        // file in cacheDir.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** Answers the picture picker that [activity] started with the given files. */
    private fun pick(activity: Activity, vararg paths: String) {
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Each poll consumes one started-for-result entry, and also keeps the last one read.
        // Entries with a negative requestCode are skipped, so only a real result request ends the
        // wait.
        waitFor { shadowOf(activity).nextStartedActivityForResult?.also { request = it }?.requestCode.let { it != null && it >= 0 } }
        // realPath and path both point to the generated file, so whichever field the screen reads
        // gives the same picture.
        val media = ArrayList(paths.map { p -> LocalMedia.create().also { it.realPath = p; it.path = p } })
        // PictureSelector.putIntentResult packs the list into a result Intent. That intent is
        // delivered as RESULT_OK against the request that was caught above.
        shadowOf(activity).receiveResult(request!!.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media))
    }

    /** Takes the gallery entry of the photo popup now showing, with storage granted. */
    private fun chooseGallery() {
        // Both storage permissions are granted up front, so the gallery entry goes ahead without a
        // permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the picker ignores a tap within 600 ms (elapsed realtime) of its last one: as in a new process, there was none
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Runs the main-looper tasks due within the next second, so the popup is in place before
        // its button is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_pick_photo).performClick()
        waitFor { true }
    }

    @Test
    fun mineTabShowsTheUserCardAndOpensTheServersModules() {
        val main = mineTab()
        // The withdrawal note is awaited on its own, because the nickname does not cover it and
        // the screenshot should include it.
        waitFor { text(main, R.id.tvWithdrawExplain).isNotEmpty() }
        row(main.findViewById(R.id.rvModule), "新手教程")
        screenshot(main.window.decorView, "mine-01-tab")
        assertEquals("小陈", text(main, R.id.tvNickName))
        assertEquals("邀请口令：JUS001", text(main, R.id.tvInviteCode))
        assertEquals("128.50", text(main, R.id.tvBalance))
        assertEquals("3.20", text(main, R.id.tvDayCommission))
        assertEquals("每月25日可提现上月结算收益", text(main, R.id.tvWithdrawExplain))
        // With the default server state, the message icon is expected to switch to its red
        // variant.
        waitFor { shadowOf(main.findViewById<ImageView>(R.id.ivMineMessage).drawable).createdFromResId == R.mipmap.icon_mine_message_red }

        tap(main.findViewById(R.id.ivMineCopy))
        // The clipboard receives the bare code, without the label prefix that tvInviteCode shows.
        assertEquals("JUS001", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        val modules = main.findViewById<RecyclerView>(R.id.rvModule)
        val web = started(row(modules, "新手教程"))
        assertEquals(MyCommonWebJDPageActivity::class.java.name, web.component!!.className)
        // The navHeight value itself is not checked, only the page prefix here and the from=mine
        // suffix below.
        assertTrue(web.getStringExtra("linkUrl")!!.startsWith(server.url() + "pages/rebate-tutorial?navHeight="))
        assertTrue(web.getStringExtra("linkUrl")!!.endsWith("&from=mine"))
        assertEquals(FeedBackActivity::class.java.name, started(row(modules, "建议反馈")).component!!.className)
        // Checks only the laid-out rows: none of them may show this label.
        assertFalse((0 until modules.childCount).any { shows(modules.getChildAt(it), "其他应用的入口") })
    }

    @Test
    fun modulesWithoutTheLoginOrNavBarFlagOpenAndPassOtherValuesAsText() {
        // Reaches into modules[0].modules[index].params.Android. The rows tapped below expect
        // index 0 to be 新手教程 and index 6 to be 关于我们.
        fun params(index: Int) = server.state.getJSONArray("modules").getJSONObject(0).getJSONArray("modules")
            .getJSONObject(index).getJSONObject("params").getJSONObject("Android")
        // With both flags removed, the module still opens without a login check and its useNavBar
        // extra comes out as "0".
        params(0).apply { remove("isNeedLogin"); remove("useNavBar") }
        // A BigDecimal 1.5 must reach the intent as the string "1.5", which shows that non-string
        // values are passed as text.
        params(6).apply { remove("isNeedLogin"); put("scale", java.math.BigDecimal("1.5")) }
        val modules = mineTab().findViewById<RecyclerView>(R.id.rvModule)
        assertEquals("0", started(row(modules, "新手教程")).getStringExtra("useNavBar"))
        assertEquals("1.5", started(row(modules, "关于我们")).getStringExtra("scale"))
    }

    @Test
    fun mineTabLoggedOutOffersTheLogin() {
        agreePrivacy()
        // No signIn here, so the tab must show the login entry instead of the user card.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        tap(main.findViewById(R.id.tab5Layout))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvLogin).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.loggedInView).visibility)
        assertEquals(LoginActivity::class.java.name, started(main.findViewById(R.id.tvLogin)).component!!.className)
    }

    @Test
    fun missingAmountsShowTheirFallbacks() {
        // Removes both balances and the commission stats. The expected fallbacks differ in format:
        // balance and last month show "0.00", while day and month show "0".
        listOf("realBalance", "dayEstCommission").forEach { user().remove(it) }
        server.state.getJSONObject("commissionStats").remove("100001")
        val main = mineTab()
        waitFor { text(main, R.id.tvBalance) == "0.00" }
        assertEquals("0", text(main, R.id.tvDayCommission))
        assertEquals("0", text(main, R.id.tvMonthCommission))
        assertEquals("0.00", text(main, R.id.tvLastMonthCommission))
    }

    @Test
    fun settingsRowsOpenTheirPagesClearTheCacheAndLogOut() {
        val main = mineTab()
        val setting = open<SettingActivity>(main.findViewById(R.id.ivSetting))
        // Each row is tapped through started, so every assertion sees only the intent of its own
        // row.
        for ((id, screen) in listOf(
            R.id.ssPersonal to PersonalActivity::class.java, R.id.ssAccountSafe to AccountSafeActivity::class.java,
            R.id.ssPushSetting to PushSetActivity::class.java, R.id.ssPrivacySetting to PrivacySetActivity::class.java,
            R.id.ssCertification to EnterpriseAuthActivity::class.java
        )) assertEquals(screen.name, started(setting.findViewById(id)).component!!.className)
        // The first two legal pages open in WebPageActivity and the last two in
        // MyCommonWebJDPageActivity, all under the pages/<name>?navHeight= prefix.
        for ((id, page, screen) in listOf(
            Triple(R.id.ssUserAgreement, "user-agreement", WebPageActivity::class.java),
            Triple(R.id.ssPrivacyPolicy, "privacy-policy", WebPageActivity::class.java),
            Triple(R.id.ssPersonalInfo, "personal-info", MyCommonWebJDPageActivity::class.java),
            Triple(R.id.ssThirdPartyShare, "third-party-sdk", MyCommonWebJDPageActivity::class.java)
        )) {
            val web = started(setting.findViewById(id))
            assertEquals(screen.name, web.component!!.className)
            assertTrue(web.getStringExtra("linkUrl")!!.startsWith(server.url() + "pages/$page?navHeight="))
        }

        // A stale file is placed in cacheDir so that confirming the clear can be shown to delete
        // it.
        val cached = File(setting.cacheDir, "old.tmp").apply { writeText("x") }
        tap(setting.findViewById(R.id.ssClearCache))
        confirm()
        assertFalse(cached.exists())
        assertEquals("清除缓存成功", toast())

        // Logging out clears user_token and finishes settings. The MainActivity built earlier must
        // then show the login entry again.
        tap(setting.findViewById(R.id.btnLogout))
        confirm()
        assertTrue(PreferenceUtils.getString("user_token").isEmpty())
        assertTrue(setting.isFinishing)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvLogin).visibility)
    }

    @Test
    fun personalInfoChangesAvatarNicknameAndGender() {
        val main = mineTab()
        val personal = open<PersonalActivity>(main.findViewById(R.id.civHead))
        assertEquals("小陈", text(personal, R.id.tvPersonalName))
        assertEquals("13800000001", text(personal, R.id.tvPersonalPhone))

        tap(personal.findViewById(R.id.civHead))
        chooseGallery()
        pick(personal, picture("face.png"))
        // The avatar counts as saved once the server's headUrl points at an uploaded file. The
        // HTTP 200 check below confirms that the file can be fetched.
        waitFor { user().getString("headUrl").startsWith(server.url() + "files/upload-") }
        assertEquals(200, java.net.URL(user().getString("headUrl")).openConnection().let { (it as java.net.HttpURLConnection).responseCode })
        // the app has the change's answer (and reloads the user card) before the next tap
        waitFor { toast() == "信息修改成功" }

        tap(personal.findViewById(R.id.rlPersonalName))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etNickname).setText("陈小明")
        // After confirming, both the screen label and the server's nickName must show the new
        // value.
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor { text(personal, R.id.tvPersonalName) == "陈小明" }
        assertEquals("陈小明", user().getString("nickName"))

        tap(personal.findViewById(R.id.rlPersonalSex))
        val picker = ShadowDialog.getLatestDialog()
        // Wheel item 1 is chosen and 确定 is pressed. The asserts below expect that item to map to
        // the gender 女.
        findAll(picker.window!!.decorView).filterIsInstance<com.contrarywind.view.WheelView>().first().setCurrentItem(1)
        findAll(picker.window!!.decorView).first { it is TextView && it.text == "确定" }.performClick()
        waitFor { user().getString("gender") == "女" }
        assertEquals("女", text(personal, R.id.tvPersonalSex))
    }

    @Test
    fun emptyNicknameIsRefused() {
        val main = mineTab()
        val personal = open<PersonalActivity>(main.findViewById(R.id.civHead))
        tap(personal.findViewById(R.id.rlPersonalName))
        val dialog = ShadowDialog.getLatestDialog()
        // A nickname of only whitespace is refused with a toast, and neither the screen nor the
        // server record changes.
        dialog.findViewById<EditText>(R.id.etNickname).setText("  ")
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor { toast() == "昵称不能为空" }
        assertEquals("小陈", text(personal, R.id.tvPersonalName))
        assertEquals("小陈", user().getString("nickName"))
    }

    /**
     * Flattens the view tree in pre-order, starting with v itself.
     */
    private fun findAll(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { findAll(v.getChildAt(it)) } else emptyList()

    /**
     * Goes from the mine tab to settings to account safety. Every call builds a new MainActivity
     * through mineTab.
     */
    private fun accountSafe(): AccountSafeActivity {
        val setting = open<SettingActivity>(mineTab().findViewById(R.id.ivSetting))
        return open(setting.findViewById(R.id.ssAccountSafe))
    }

    @Test
    fun accountSafetyBindsAndUnbindsThePlatforms() {
        // Clearing platformAuth leaves Taobao and Pinduoduo unbound. Alipay and WeChat are
        // expected to show as bound from the rest of the server state.
        server.state.getJSONArray("platformAuth").clear()
        val safe = accountSafe()
        val list = safe.findViewById<RecyclerView>(R.id.rvList)
        fun state(label: String) = row(list, label).findViewById<TextView>(R.id.tvSafeBind).text.toString()
        assertEquals(listOf("点击授权", "点击授权", "已绑定", "已绑定"), listOf("淘宝授权", "拼多多授权", "支付宝", "微信").map { state(it) })

        tap(row(list, "淘宝授权"))
        // Binding Taobao is checked only on the server, by a platformAuth entry with platform TB.
        waitFor { server.state.getJSONArray("platformAuth").any { (it as JSONObject).getString("platform") == "TB" } }

        // Pinduoduo authorisation is handed off as an ACTION_VIEW intent to the server's pdd-auth
        // page.
        val pdd = started(row(list, "拼多多授权"))
        assertEquals(Intent.ACTION_VIEW, pdd.action)
        assertTrue(pdd.dataString!!.startsWith(server.url() + "pages/pdd-auth"))

        // Unbinding Alipay needs a confirmation, but binding it again does not. The rebind must
        // leave a cashAccounts entry of type "1" for user 100001.
        tap(row(list, "支付宝"))
        confirm()
        waitFor { state("支付宝") == "点击授权" }
        tap(row(list, "支付宝"))
        waitFor { state("支付宝") == "已绑定" }
        assertTrue(server.state.getJSONArray("cashAccounts").any { (it as JSONObject).getString("type") == "1" && it.getString("userId") == "100001" })

        tap(row(list, "微信"))
        confirm()
        waitFor { state("微信") == "点击授权" }
        // Unbinding WeChat removes wechatOpenId from the server's user record.
        assertFalse(user().containsKey("wechatOpenId"))
        assertTrue(started(safe.findViewById(R.id.rlCancellation)).getStringExtra("linkUrl")!!.startsWith(server.url() + "pages/destroy-account?"))

        // WeChat's reply to the bind request (the account-safety tap sets wx_auth "1")
        PreferenceUtils.put("wx_auth", "1")
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // A successful SendAuth response with errCode 0. The wait below expects the server to
        // store its code as the user's wechatOpenId.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-chen" })
        waitFor { user().getString("wechatOpenId") == "wx-code-chen" }
    }

    @Test
    fun phoneIsChangedWithSmsCodes() {
        val safe = accountSafe()
        val verify = open<UpdatePhoneActivity>(safe.findViewById(R.id.rlUpdatePhone))
        // Changing the phone takes two SMS rounds. The old number is verified first, then the new
        // one. Each code request goes through a confirm dialog.
        tap(verify.findViewById(R.id.getPhoneCodeBtn))
        confirm()
        waitFor { server.smsCode("13800000001") != null }
        // The code is read from the server's record of sent SMS codes, so the test never needs a
        // real message.
        verify.findViewById<EditText>(R.id.etCode).setText(server.smsCode("13800000001"))
        val sure = open<UpdateSurePhoneActivity>(verify.findViewById(R.id.stvNext))
        sure.findViewById<EditText>(R.id.setRealPhone).setText("13900000009")
        tap(sure.findViewById(R.id.getPhoneCodeBtn))
        confirm()
        waitFor { server.smsCode("13900000009") != null }
        sure.findViewById<EditText>(R.id.etCode).setText(server.smsCode("13900000009"))
        tap(sure.findViewById(R.id.stvNext))
        waitFor { user().getString("phone") == "13900000009" }
        waitFor { sure.isFinishing }
    }

    @Test
    fun passwordIsChangedWithAnSmsCode() {
        val pwd = open<UpdatePwdActivity>(accountSafe().findViewById(R.id.rlUpdatePwd))
        pwd.findViewById<EditText>(R.id.setRealPhone).setText("13800000001")
        tap(pwd.findViewById(R.id.getPhoneCodeBtn))
        confirm()
        waitFor { server.smsCode("13800000001") != null }
        pwd.findViewById<EditText>(R.id.etCode).setText(server.smsCode("13800000001"))
        // The password counts as changed once the server's stored password equals the new value.
        pwd.findViewById<EditText>(R.id.setNewPwd).setText("NewPass88")
        tap(pwd.findViewById(R.id.stvNext))
        waitFor { user().getString("password") == "NewPass88" }
    }

    @Test
    fun pushAndPrivacyFlagsAreReadAndSet() {
        val setting = open<SettingActivity>(mineTab().findViewById(R.id.ivSetting))
        val push = open<PushSetActivity>(setting.findViewById(R.id.ssPushSetting))
        val list = push.findViewById<RecyclerView>(R.id.rvPushSet)
        // Activity notifications start off. Tapping the row must switch the label and set
        // activityNotify to "1" on the server.
        assertEquals("已关闭", row(list, "活动通知").findViewById<TextView>(R.id.tvPushMsgSwitch).text.toString())
        tap(row(list, "活动通知"))
        waitFor { row(list, "活动通知").findViewById<TextView>(R.id.tvPushMsgSwitch).text == "已开启" }
        assertEquals("1", server.state.getJSONObject("notifyFlags").getJSONObject("100001").getString("activityNotify"))

        val privacy = open<PrivacySetActivity>(setting.findViewById(R.id.ssPrivacySetting))
        // Personal recommendation starts on. Tapping the switch must turn it off and store "0" on
        // the server.
        waitFor { text(privacy, R.id.tvSwitch) == "已开启" }
        tap(privacy.findViewById(R.id.ivSwitch))
        waitFor { text(privacy, R.id.tvSwitch) == "已关闭" }
        assertEquals("0", server.state.getJSONObject("notifyFlags").getJSONObject("100001").getString("personalRecommend"))
        assertEquals(SystemPermissionActivity::class.java.name, started(privacy.findViewById(R.id.ivSystemPermissionPage)).component!!.className)
    }

    @Test
    fun aboutChecksTheVersionInvoiceOpensAndCancellationLogsOut() {
        val main = mineTab()
        val modules = main.findViewById<RecyclerView>(R.id.rvModule)
        val about = open<AboutActivity>(row(modules, "关于我们"))
        tap(about.findViewById(R.id.llCheckVersion))
        // While the server's version matches, the check only shows a toast.
        waitFor { toast() == "已是最新版本" }
        server.state.getJSONObject("version").put("versionNo", "V1.8.0")
        tap(about.findViewById(R.id.llCheckVersion))
        // After the server's versionNo is raised, the check must show a dialog. The dialog must
        // lack tv_confirm, which tells it apart from the confirm dialogs.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm) == null }

        open<InvoiceActivity>(row(modules, "发票助手"))
        // The token is kept before cancellation, so it can be shown to work now and to be refused
        // by the server afterwards.
        val token = PreferenceUtils.getString("user_token")
        assertFalse(refused(token))
        val cancel = open<CancellationActivity>(row(modules, "注销账号"))
        tap(cancel.findViewById(R.id.btnCancellation))
        confirm()
        // The login entry shows right after confirming, while clearing the stored token is awaited
        // separately.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvLogin).visibility)
        // the server ended the session (the old token is refused), then the app cleared its own
        waitFor { PreferenceUtils.getString("user_token").isEmpty() }
        assertTrue(refused(token))
    }

    @Test
    fun feedbackSendsUpToThreePicturesWithTextAndContact() {
        val modules = mineTab().findViewById<RecyclerView>(R.id.rvModule)
        val retrieve = open<RetrieveOrderActivity>(row(modules, "找回订单"))
        val feedback = open<FeedBackActivity>(retrieve.findViewById(R.id.btnFeedback))
        val grid = feedback.findViewById<android.widget.GridView>(R.id.gridView)
        // The grid is measured and laid out by hand, so that child 0 exists for performItemClick.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1000)
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        chooseGallery()
        pick(feedback, picture("a.png"), picture("b.png"), picture("c.png"))
        // A count of 3/3 means all three picked pictures were accepted.
        waitFor { text(feedback, R.id.tvImageCount) == "上传图片（3/3）" }
        feedback.findViewById<EditText>(R.id.etContent).setText("找不到订单")
        feedback.findViewById<EditText>(R.id.setPhone).setText("13800000001")
        tap(feedback.findViewById(R.id.btnSubmit))
        waitFor { server.state.getJSONArray("feedbacks").size == 1 }
        val sent = server.state.getJSONArray("feedbacks").getJSONObject(0)
        assertEquals("找不到订单", sent.getString("content"))
        // The server must store exactly one record holding the text and all three pictures.
        assertEquals(3, sent.getJSONArray("pic").size)
        waitFor { feedback.isFinishing }
    }

    @Test
    fun feedbackNeedsTextAndContact() {
        // The also block runs signIn after the Intent is built but before launch, so the screen
        // starts signed in.
        val feedback = launch<FeedBackActivity>(Intent(app, FeedBackActivity::class.java).also { signIn() }).get()
        tap(feedback.findViewById(R.id.btnSubmit))
        // Checks run in order: the content is checked before the contact, and neither failure may
        // create a feedback record.
        assertEquals("请输入反馈内容", toast())
        feedback.findViewById<EditText>(R.id.etContent).setText("建议")
        tap(feedback.findViewById(R.id.btnSubmit))
        assertEquals("请输入联系方式", toast())
        assertTrue(server.state.getJSONArray("feedbacks").isEmpty())
    }

    @Test
    fun enterpriseAuthSendsTheFormWithItsPictures() {
        val setting = open<SettingActivity>(mineTab().findViewById(R.id.ivSetting))
        val auth = open<EnterpriseAuthActivity>(setting.findViewById(R.id.ssCertification))
        val license = auth.findViewById<ImageView>(R.id.licenseImage)
        // The placeholder drawable is kept, so the wait below ends only once the picked picture
        // has replaced it.
        val placeholder = license.drawable
        tap(license)
        chooseGallery()
        pick(auth, picture("license.png"))
        val fields = mapOf(
            R.id.companyNameInput to "聚省科技有限公司", R.id.socialCreditCodeInput to "91350200MA2XXXXX0A",
            R.id.legalPersonNameInput to "陈明", R.id.phoneInput to "13800000001"
        )
        fields.forEach { (id, value) -> auth.findViewById<EditText>(id).setText(value) }
        waitFor { license.drawable !== placeholder }
        tap(auth.findViewById(R.id.submitButton))
        waitFor { server.state.getJSONArray("enterpriseAuths").size == 1 }
        val sent = server.state.getJSONArray("enterpriseAuths").getJSONObject(0)
        assertEquals("聚省科技有限公司", sent.getString("companyName"))
        // Unlike headUrl, licensePic is expected to hold the bare upload name rather than a URL.
        assertTrue(sent.getString("licensePic").startsWith("upload-"))
    }

    @Test
    fun invitationBindsTheInviterAndSavesTheCustomCode() {
        val main = mineTab()
        // The apply-code icon shows while no inviter is bound. Binding JUS002 must set inviterId
        // to 100002 and hide the icon.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivApplyCode).visibility)
        val invitation = open<InvitationActivity>(main.findViewById(R.id.ivApplyCode))
        invitation.findViewById<EditText>(R.id.setInvitation).setText("JUS002")
        tap(invitation.findViewById(R.id.btnLogin))
        waitFor { user().getString("inviterId") == "100002" }
        waitFor { main.findViewById<View>(R.id.ivApplyCode).visibility == View.GONE }

        val custom = open<CustomInviteCodeSettingsActivity>(main.findViewById(R.id.btnSetCustomInviteCode))
        // The rules text loading is the signal that the screen has its data before anything is
        // committed.
        waitFor { text(custom, R.id.rules).isNotEmpty() }
        custom.findViewById<EditText>(R.id.input).setText("CHEN88")
        tap(custom.findViewById(R.id.btnCommit))
        waitFor { custom.isFinishing }
        assertEquals("CHEN88", user().getString("customCode"))
        waitFor { text(main, R.id.tvCustomInviteCode) == "CHEN88" }
        tap(main.findViewById(R.id.tvCustomInviteCode))
        assertEquals("CHEN88", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        val again = open<CustomInviteCodeSettingsActivity>(main.findViewById(R.id.btnSetCustomInviteCode))
        // A second visit must show the next allowed change time and keep commit disabled.
        waitFor { text(again, R.id.nextUpdate).startsWith("下次可修改时间") }
        assertFalse(again.findViewById<View>(R.id.btnCommit).isEnabled)
    }

    @Test
    fun customCodeMustMatchTheFormat() {
        val main = mineTab()
        val custom = open<CustomInviteCodeSettingsActivity>(main.findViewById(R.id.btnSetCustomInviteCode))
        waitFor { text(custom, R.id.rules).isNotEmpty() }
        // An empty input is refused before the format is checked.
        tap(custom.findViewById(R.id.btnCommit))
        assertEquals("请输入您要设置的专属口令", toast())
        // Each code must be refused, either by the format message or as already in use. JUS002 is
        // the code bound as an inviter in the test above.
        for (code in listOf("ab", "陈小明8888", "JUS002")) {
            custom.findViewById<EditText>(R.id.input).setText(code)
            tap(custom.findViewById(R.id.btnCommit))
            // && binds tighter than ||, so this accepts a format message or the in-use message.
            waitFor { toast() != null && toast()!!.startsWith("专属口令须为") || toast() == "该口令已被使用" }
            // Clears the toast so that the next code's wait cannot pass on this code's message.
            ShadowToast.reset()
        }
        assertFalse(custom.isFinishing)
        assertEquals("", user().getString("customCode"))
    }

    @Test
    fun refusalsShowTheirReasonAndKeepTheScreen() {
        val main = mineTab()
        // Invitation refusals show a toast and keep the screen open, and inviterId stays empty.
        val invitation = open<InvitationActivity>(main.findViewById(R.id.ivApplyCode))
        tap(invitation.findViewById(R.id.btnLogin))
        assertEquals("请输入邀请口令", toast())
        invitation.findViewById<EditText>(R.id.setInvitation).setText("NOSUCH")
        tap(invitation.findViewById(R.id.btnLogin))
        waitFor { toast() == "邀请码不存在" }
        assertFalse(invitation.isFinishing)
        assertEquals("", user().getString("inviterId"))

        // Launched directly instead of through account safety, while still signed in from mineTab
        // above.
        val verify = launch<UpdatePhoneActivity>(Intent(app, UpdatePhoneActivity::class.java)).get()
        tap(verify.findViewById(R.id.getPhoneCodeBtn))
        confirm()
        waitFor { server.smsCode("13800000001") != null }
        // Chooses 000000 unless that happens to be the sent code, in which case 111111 is used, so
        // the entered code is always wrong.
        verify.findViewById<EditText>(R.id.etCode).setText("000000".takeIf { it != server.smsCode("13800000001") } ?: "111111")
        // Drains started activities, so the null check below can only fail on a screen started by
        // this tap.
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(verify.findViewById(R.id.stvNext))
        waitFor { toast() == "验证码错误" }
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun inviteFriendsShowsThePosters() {
        val main = mineTab()
        val invite = open<InviteFriendsActivity>(main.findViewById(R.id.ivMineFriend))
        val banner = invite.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner)
        // Two posters are expected. The wait below advances the looper 50 ms per try until a bound
        // poster shows the invite code.
        waitFor { banner.adapter?.itemCount == 2 }
        waitFor {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            findAll(banner).any { it.id == R.id.tvDesc && (it as TextView).text == "JUS001" }
        }
        screenshot(invite.window.decorView, "mine-07-invite")
    }

    @Test
    fun memberCentreShowsTheLevelsFromTheUsersOwn() {
        val main = mineTab()
        val member = open<MemberCenterActivity>(row(main.findViewById(R.id.rvModule), "会员中心"))
        // The bottom text must describe the next level up from the user's own.
        waitFor { text(member, R.id.tvBottomDesc) == "白银会员：直推5人解锁" }
        assertEquals("小陈", text(member, R.id.tvMemberName))
        // llMember is on the mine tab, not the member screen, and it opens the member-centre web
        // page.
        val web = started(main.findViewById(R.id.llMember))
        assertTrue(web.getStringExtra("linkUrl")!!.startsWith(server.url() + "pages/member-centre?navHeight="))
    }

    @Test
    fun messagesArePagedReadDeletedAndClearedWithTheUnreadDot() {
        val main = mineTab()
        val center = open<MessageCenterActivity>(main.findViewById(R.id.ivMineMessage))
        // Opening the centre must also leave the home message icon red while unread messages
        // remain.
        waitFor { shadowOf(main.findViewById<ImageView>(R.id.ivLink).drawable).createdFromResId == R.mipmap.icon_home_message_red }
        var page: View? = null
        // Finds the page whose arguments carry type "1" once its view exists, because the fragment
        // and its view appear asynchronously.
        waitFor { page = center.supportFragmentManager.fragments.firstOrNull { it.arguments?.getString("type") == "1" }?.view; page != null }
        val list = page!!.findViewById<RecyclerView>(R.id.rvMessage)
        // The first page holds 20 rows. Loading more after a second of idling must bring the total
        // to 25.
        waitFor { list.adapter?.itemCount == 20 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        page!!.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); list.adapter?.itemCount == 25 }

        val detail = launch<MessageDetailActivity>(started(row(list, "系统通知: 系统通知 25"))).get()
        assertEquals("这是第25条系统通知的内容。", text(detail, R.id.tvContent))
        // messages[0] is expected to be the message just opened, and viewing it marks it read
        // ("1").
        waitFor { server.state.getJSONArray("messages").getJSONObject(0).getString("status") == "1" }

        // A long press followed by a confirm deletes the row both in the list and on the server.
        row(list, "系统通知: 系统通知 24").performLongClick()
        confirm()
        waitFor { list.adapter?.itemCount == 24 }
        assertFalse(server.state.getJSONArray("messages").any { (it as JSONObject).getString("title") == "系统通知 24" })

        tap(center.findViewById(R.id.markAllReadButton))
        confirm()
        // Marking everything read must clear unread messages for user 100001 and turn both the
        // mine and home icons back to normal.
        waitFor { server.state.getJSONArray("messages").none { (it as JSONObject).getString("userId") == "100001" && it.getString("status") == "0" } }
        waitFor { shadowOf(main.findViewById<ImageView>(R.id.ivMineMessage).drawable).createdFromResId == R.mipmap.icon_mine_message }
        waitFor { shadowOf(main.findViewById<ImageView>(R.id.ivLink).drawable).createdFromResId == R.mipmap.icon_home_message }

        tap(center.findViewById(R.id.deleteAllButton))
        confirm()
        // Deleting everything must remove every message of user 100001 from the server.
        waitFor { server.state.getJSONArray("messages").none { (it as JSONObject).getString("userId") == "100001" } }
    }
}
