/*
 * Builds the settings menu, where each row opens a sub-screen, a web page or a confirmation
 * dialog. Three of the rows first check for a stored user_token and send the user to login when it
 * is missing. On start, loadAgreements fetches the agreement page URLs into fields that the
 * web-page rows read when tapped. Logout clears local session state right away, posts two EventBus
 * messages and closes the screen. onMessageEvent also closes the screen when a logout is posted
 * from elsewhere.
 */
package com.torlatec.jus.tabmine.setting

import android.app.Activity
import android.text.TextUtils
import android.view.View

import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import com.torlatec.jus.common.base.WebPageActivity
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.tabmine.enterprise.EnterpriseAuthActivity

import app.dialog.ClearCacheDialog
import app.jus.Actions
import app.support.SupportManager
import app.ui.binding.ActivitySettingBinding
import app.util.CacheUtils
import app.util.ConfirmDialog
import app.util.LoadingUtil
import app.util.showToastWithContext

import common.util.PreferenceUtils
import common.util.ScreenUtils as ScreenUtils2

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import org.greenrobot.eventbus.EventBus

class SettingActivity : MyBaseVBActivity<ActivitySettingBinding>() {


    /**
     * These are empty until loadAgreements succeeds; the web-page rows read them when tapped, not
     * when the screen opens.
     */
    private var userAgreementUrl = ""
    private var privacyPolicyUrl = ""
    private var thirdPartySdkUrl = ""
    private var personalInfoUrl = ""
    private var destroyAccountUrl = ""
    private var pendingDialog: ClearCacheDialog? = null

    override fun createBinding(): ActivitySettingBinding = ActivitySettingBinding.inflate(layoutInflater)

    override fun useEventBus(): Boolean = true

    override fun initViews() {
        setToolbarTitle("设置")
        mBinding.apply {

            //个人信息
            ssPersonal.setOnClickListener {
                 openPersonalOrLogin(it)
            }
            //帐号与安全
            ssAccountSafe.setOnClickListener {
                openAccountSafeOrLogin(it)
            }

            //APP推送设置
            ssPushSetting.setOnClickListener {
                 openPushSettingOrLogin(it)
            }

            //清除缓存
            ssClearCache.setOnClickListener { confirmClearCache(it) }
            //隐私设置
            ssPrivacySetting.setOnClickListener { openPrivacySettings(it) }
            //企业认证
            ssCertification.setOnClickListener { openEnterpriseAuth(it) }
            //用户协议
            ssUserAgreement.setOnClickListener { openUserAgreement(it) }
            //隐私政策
            ssPrivacyPolicy.setOnClickListener { openPrivacyPolicy(it) }

            //个人信息收集清单
            ssPersonalInfo.setOnClickListener { openPersonalInfoPage(it) }
            //第三方信息共享清单
            ssThirdPartyShare.setOnClickListener { openThirdPartySdkPage(it) }

            //退出登录
            btnLogout.setOnClickListener {
                confirmLogout(it)
            }
        }

        loadAgreements()
    }

    private fun loadAgreements() {
        RequestClient.getInstance().agreementList.subscribe(
            object : ProgressSubscriber<Any>(this) {
                override fun onNext(obj: Any) {
                    try {
                        val jsonObject = JSONObject(obj.toString())
                        // getString throws on a missing key, so fields before the missing one keep
                        // their new values and later ones keep their old values; the exception is
                        // only logged.
                        userAgreementUrl = jsonObject.getString("userXY")
                        privacyPolicyUrl = jsonObject.getString("privacyXY")
                        thirdPartySdkUrl = jsonObject.getString("thirdPartySDK")
                        personalInfoUrl = jsonObject.getString("personalInfo")
                        destroyAccountUrl = jsonObject.getString("destroyAccount")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    private fun openPersonalOrLogin(view: View) {
        // TextUtils.isEmpty is true for both null and "", so a missing token and an empty one both
        // lead to login.
        if (TextUtils.isEmpty(
                PreferenceUtils.getString("user_token")
            )
        ) {
            navigateToLogin()
            return
        }
        launchActivity(PersonalActivity::class.java)
    }

    private fun openAccountSafeOrLogin(view: View) {
        if (TextUtils.isEmpty(
                PreferenceUtils.getString("user_token")
            )
        ) {
            navigateToLogin()
            return
        }
        launchActivity(AccountSafeActivity::class.java)
    }

    private fun openPushSettingOrLogin(view: View) {
        if (TextUtils.isEmpty(
                PreferenceUtils.getString("user_token")
            )
        ) {
            navigateToLogin()
            return
        }
        launchActivity(PushSetActivity::class.java)
    }



    private fun openPrivacyPolicy(view: View) {
        // The nav bar height is appended as a query parameter; with a height of 48 the page opened
        // is privacyPolicyUrl followed by "?navHeight=48".
        WebPageActivity.start(this,"1","$privacyPolicyUrl?navHeight=${ScreenUtils2.getNavBarHeight(this)}")

    }

    private fun openUserAgreement(view: View) {
        WebPageActivity.start(this, "1", "$userAgreementUrl?navHeight=${ScreenUtils2.getNavBarHeight(this)}")
    }

    private fun openEnterpriseAuth(view: View) {
        launchActivity(EnterpriseAuthActivity::class.java)
    }


    private fun clearCache(activity: Activity) {
        // The cache is cleared using this.activity, while the toast is shown on the activity that was
        // passed in.
        CacheUtils.clearCache(this.activity)
        activity.showToastWithContext("清除缓存成功")

    }

    private fun openPersonalInfoPage(it:View) {
        // Uses the same link pattern as the agreement rows, but opens through
        // MyCommonWebPageActivity with "0" instead of WebPageActivity with "1".
        MyCommonWebPageActivity.start(this@SettingActivity,"0","$personalInfoUrl?navHeight=${ScreenUtils2.getNavBarHeight(this)}")
    }


    private fun openThirdPartySdkPage(it:View) {
        MyCommonWebPageActivity.start(this@SettingActivity,"0","$thirdPartySdkUrl?navHeight=${ScreenUtils2.getNavBarHeight(this)}")
    }

    private fun openPrivacySettings(view: View) {
        launchActivity(PrivacySetActivity::class.java)

    }


    private fun confirmLogout(view: View) {
        // logoutAndFinish is passed as the dialog's action block and receives this screen as the
        // activity to close.
        ConfirmDialog(activity).showSimpleDialog("", "确定要退出登录？", "", "") {
            logoutAndFinish(this@SettingActivity)
        }

    }

    private fun logoutAndFinish(activity: Activity) {
        // logout2 runs first, so the logout request has already been sent and clearUserInfo has
        // already run before the two events are posted.
        logout2( "退出成功")
        EventBus.getDefault().post(EventMessage(Actions.ACTION_LOGOUT, ""))
        EventBus.getDefault().post(EventMessage("action_refresh_login", ""))
        activity.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage) {
        // Closes this screen whenever ACTION_LOGOUT is posted, whichever screen posted it; other
        // event types are ignored.
        if (message.type == Actions.ACTION_LOGOUT) {
            finish()
        }
    }

    private fun confirmClearCache(vm: View) {

        ConfirmDialog(this)
            .showSimpleDialog("温馨提示", "是否确定清除缓存？", "取消", "确定"){
                // clearCache runs only inside the dialog's action block, never directly from the
                // row click.
                clearCache(this)
            }

    }
    private fun logout2(s: String) {
        // The request is subscribed with LogoutSubscriber, whose empty onNext ignores the reply,
        // and the steps below run at once without waiting for it.
        RequestClient.getInstance().logout().subscribe(LogoutSubscriber(activity))
        showToast(s)
        SupportManager.close(this)
        LoadingUtil.dismiss()
        clearUserInfo()

    }



    /**
     * Passes false as the second ProgressSubscriber argument, while the other requests in these
     * screens pass true or leave it out.
     */
    class LogoutSubscriber(activity: Activity) : ProgressSubscriber<Any>(activity, false) {
        override fun onNext(t: Any) {
        }
    }
}
