/*
 * Shows a splash ad taken from the "config" intent extra and then moves on to MainActivity. A
 * six-second countdown, ticking every second, is tied to the skip button, and onComplete runs when
 * it ends. Tapping skip leaves early. Tapping the ad opens MainActivity plus either the first
 * entry's web page (when a user token is stored) or LoginActivity. Every exit records a tracking
 * event and finishes the splash, and onDestroy cancels the countdown.
 */
package com.torlatec.jus

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import com.torlatec.jus.common.viewbinding.ActivityViewBindingDelegate
import com.torlatec.jus.tabmain.home.model.WelcomeBean
import com.torlatec.jus.tabmine.login.LoginActivity

import com.gyf.immersionbar.ImmersionBar
import lib.app.core.common.track.Tracker
import app.util.ResendCountDownTimer as SkipCountDownTimer
import app.ui.binding.ActivitySplashBinding
import common.util.PreferenceUtils
import common.util.ScreenUtils as ScreenUtils2
import i.m.b.navigation.NavigationHelper

import com.bumptech.glide.Glide

/**
 * 启动页
 */

class SplashActivity : AppCompatActivity(), SkipCountDownTimer.OnFinishListener {

    private val binding by ActivityViewBindingDelegate(ActivitySplashBinding::class.java, this)

    /**
     * Assigned in onCreate before any listener or onDestroy can use it.
     */
    private lateinit var time : SkipCountDownTimer

    private fun openWebPage(hiidePlatform: String, url: String?) {
        var pageUrl = url
        // Picks the separator: a URL that already has a query string gets "&", otherwise "?". For
        // example "a.com/p?x=1" becomes "a.com/p?x=1&navHeight=" plus the nav height, followed by
        // the login parameters.
        if (url != null && url.contains("?")) {
            pageUrl += "&navHeight=" + ScreenUtils2.getNavHeight(this)
            pageUrl += NavigationHelper.loginParams(url)
        } else {
            pageUrl += "?navHeight=" + ScreenUtils2.getNavHeight(this)
            pageUrl += NavigationHelper.loginParams(url)
        }
        // The first argument is the ad's useNavBar value, which the caller defaults to "0".
        MyCommonWebPageActivity.start(this, hiidePlatform, pageUrl)
    }

    //跳过
    private fun onSkipClick(view: View) {
        Tracker.getInstance().track(1)
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        finish()
    }

    // 进入广告
    private fun onAdClick(configList: ArrayList<WelcomeBean>, view: View) {
        Tracker.getInstance().track(1)
        val userToken = PreferenceUtils.getStringOrDefault("user_token", "")
        // A non-empty stored token means the user is treated as logged in, so the ad's link opens
        // on top of MainActivity.
        if (!TextUtils.isEmpty(userToken)) {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))

            // 打开广告对应的内容
            openWebPage(configList[0].useNavBar ?: "0", configList[0].linkUrl)
        } else {
            val homeIntent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(homeIntent)
            // Started after MainActivity, so login sits on top and MainActivity stays below it in
            // the back stack.
            startActivity(Intent(this, LoginActivity::class.java))
        }
        // Finishing keeps back navigation from returning to the splash.
        finish()
    }



    // 倒计时完成，进入首页
    override fun onComplete() {
        Tracker.getInstance().track(1)
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 去掉应用界面顶部的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        ImmersionBar.with(this).init()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)

        // 初始化倒计时，进入首页的计时器
        time =
            SkipCountDownTimer(6000, 1000, binding.phoneCodeButton, this@SplashActivity)
        // Only the first entry is ever used, for both the image and the ad link.
        val configList = intent.getSerializableExtra("config") as ArrayList<WelcomeBean>

        // With no ad, the user goes straight to MainActivity.
        if (configList.isNotEmpty()) {
            Glide.with(this@SplashActivity)
                .load(configList[0].imgUrl)
                .into(binding.splashImage)
            binding.urlButton.visibility = View.VISIBLE
        } else {  // 如果没有启屏广告，直接进首页
            Tracker.getInstance().track(1)
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }

        // 跳过
        binding.phoneCodeButton.setOnClickListener { view: View -> onSkipClick(view) }

        // 进入广告
        binding.urlButton.setOnClickListener { view: View -> onAdClick(configList, view) }
        // The timer received the skip button and this activity as its finish listener, so
        // onComplete fires after 6000 ms.
        time.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending onComplete from opening MainActivity after the splash is destroyed.
        time.cancel()
    }
}
