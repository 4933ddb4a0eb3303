/*
 * Chooses the first screen after launch. If privacy consent is already stored, it starts a
 * four-second timer and requests the launch configuration at once. The shouldStartMainActivity
 * flag lets only the first result navigate: a successful request opens SplashActivity with the
 * list, and a failed request or the timer opens MainActivity. Without stored consent, it loads the
 * agreement links and shows a consent dialog. Agreeing stores consent, initialises the SDKs and
 * starts the same race, while refusing closes the screen.
 */
package com.torlatec.jus

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import androidx.appcompat.app.AppCompatActivity

import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.WebPageActivity
import com.torlatec.jus.tabmain.home.model.WelcomeBean

import com.gyf.immersionbar.ImmersionBar
import lib.app.core.common.track.Tracker
import app.util.ConfirmDialog
import common.util.PreferenceUtils
import common.util.ScreenUtils as ScreenUtils2

import app.support.SupportManager
import app.jus.SdkInitializer as AppInitializer
import lib.event.core.EventReporter

import org.json.JSONException
import org.json.JSONObject

class WelcomeActivity : AppCompatActivity() {
    private var countdownTimer: CountDownTimer? = null
    /**
     * One-shot flag: whichever path navigates first clears it, so later timer or network callbacks
     * do nothing.
     */
    private var shouldStartMainActivity = true
    /**
     * Both links stay empty until the agreement request succeeds.
     */
    private var userXY = ""
    private var privacyXY = ""

    private fun initialize() {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            // Each extra is printed and sends one reporter event.
            for (key in bundle.keySet()) {
                println("-->" + key + "  " + bundle.get(key))
                EventReporter.track("")
            }
        }
        ImmersionBar.with(this).init()
        // onTick does nothing; only the finish matters.
        countdownTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (shouldStartMainActivity) {
                    Tracker.getInstance().track(1)
                    startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
                    shouldStartMainActivity = false
                    finish()
                }
            }
        }

        // Consent is written by onAgree below, so the dialog appears only until the user agrees
        // once.
        val isAgreed = PreferenceUtils.getBoolean("privacy_agreement")
        if (isAgreed) {
            // The timer starts before the request, so a slow request still leads to MainActivity
            // after four seconds.
            countdownTimer?.start()

            fetchConfigsAndNavigate()
        } else {
            // Links load while the dialog is open, so they are usually ready before a link is
            // tapped.
            fetchAgreements()
            showPrivacyDialog()
        }

    }

    private fun fetchConfigsAndNavigate() {
        // 获取应用配置信息
        RequestClient.getInstance().configsOpen()
            .subscribe(object : ProgressSubscriber<ArrayList<WelcomeBean>>(this, false) {
                override fun onNext(welcomeBeans: ArrayList<WelcomeBean>) {
                    if (shouldStartMainActivity) {
                        // 进入到启屏页面
                        val splashIntent =
                            Intent(this@WelcomeActivity, SplashActivity::class.java)
                        splashIntent.putExtra("config", welcomeBeans)
                        startActivity(splashIntent)
                        // Passing 0, 0 drops the transition animation, so the splash replaces this
                        // screen without a visible change.
                        overridePendingTransition(0, 0)
                        shouldStartMainActivity = false
                        finish()
                    }
                }

                // super.onError runs first, and then the flag check skips navigation if the timer
                // already moved on.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (!shouldStartMainActivity) return
                    shouldStartMainActivity = false
                    Tracker.getInstance().track(1)
                    startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
                    finish()
                }
            })
    }

    private fun fetchAgreements() {
        // 获取协议列表
        RequestClient.getInstance().getAgreementList()
            .subscribe(object : ProgressSubscriber<Any>(this) {
                override fun onNext(t: Any) {
                    try {
                        // The response is parsed from its string form. getString throws when a key
                        // is missing, so userXY may update while privacyXY keeps its old value.
                        // Malformed JSON leaves both unchanged and only prints the trace.
                        val js = JSONObject(t.toString())
                        userXY = js.getString("userXY")
                        privacyXY = js.getString("privacyXY")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun showPrivacyDialog() {
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.show(
            "温馨提示",
            "欢迎来到乐享！我们非常重视您的隐私和个人信息的保护。请仔细阅读《服务协议》和《隐私政策》点击同意即表示您已阅读并同意全部内容。",
            "同意", "不同意并退出",
            object : ConfirmDialog.PrivacyListener {
                override fun onExit() {
                    Tracker.getInstance().track(1)
                    finish()
                }

                // Consent is stored first, so the next launch skips the dialog. The SDKs are
                // initialised only after agreement, and the request and timer race starts last.
                override fun onAgree() {
                    PreferenceUtils.putBoolean("privacy_agreement", true)
                    Tracker.getInstance().track(1)
                    AppInitializer.init(this@WelcomeActivity)
                    SupportManager.init(this@WelcomeActivity)
                    fetchConfigsAndNavigate()
                    countdownTimer?.start()
                }

                // Always joins with '?', unlike openWebPage in SplashActivity.
                override fun onUserAgreementClick() {
                    WebPageActivity.start(
                        this@WelcomeActivity,
                        "0",
                        "$userXY?navHeight=" + ScreenUtils2.getNavHeight(this@WelcomeActivity)
                    )
                }

                override fun onPrivacyClick() {
                    WebPageActivity.start(
                        this@WelcomeActivity,
                        "0",
                        "$privacyXY?navHeight=" +
                                ScreenUtils2.getNavHeight(this@WelcomeActivity)
                    )
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so onFinish cannot start MainActivity after this screen is destroyed.
        countdownTimer?.cancel()
    }
}
