/*
 * Shows app details: the installed version, the agreement and privacy pages, the record-number
 * site and the install channel. initViews wires the clicks and requests the agreement URLs, which
 * stay empty until that response arrives. Each tap on the version row calls checkForUpdate, which
 * either opens the update dialog or shows a toast saying the app is current.
 */
package com.torlatec.jus.tabmine.setting

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.torlatec.jus.R
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import com.torlatec.jus.common.base.WebPageActivity
import com.torlatec.jus.common.model.AppInfo
import com.torlatec.jus.common.model.BodyCheckVersion
import app.jus.SessionManager
import app.util.showToastWithContext
import app.tracking.util.channel.ChannelUtils
import app.ui.binding.ActivityAboutBinding
import app.version.AppVersion
import common.util.ScreenUtils as ScreenUtils2

class AboutActivity : com.torlatec.jus.common.base.MyBaseVBActivity<ActivityAboutBinding>() {

    private var agreementUrl = ""
    private var privacyUrl = ""

    /**
     * The versions are compared number by number between the dots. A leading "V" is also removed
     * from the server value before the two versions are compared.
     */
    private fun checkForUpdate() {

        val callbackSubscribe = RequestClient.getInstance().getAppInfo(BodyCheckVersion())
        callbackSubscribe.subscribe(object :
            com.torlatec.jus.common.api.ProgressSubscriber<AppInfo>(mContext, false) {

            override fun onNext(result: AppInfo) {

                // A null or empty server version counts as up to date.
                if (result.versionNo!=null && result.versionNo.isNotEmpty()) {

                    val currentVersion = SessionManager.VERSION_NAME

                    // replace drops every "V", not only a leading one; for example, "V2.1.0"
                    // becomes "2.1.0".
                    if (AppVersion.isNewer(currentVersion, result.versionNo.replace("V", ""))) {

                        showUpdateDialog(result)

                    } else {

                        this@AboutActivity.showToastWithContext("已是最新版本")

                    }

                } else {

                    this@AboutActivity.showToastWithContext("已是最新版本")

                }
            }

            override fun onError(e: Throwable) {

                // A failed request shows the same up-to-date toast, so no separate error is shown.
                this@AboutActivity.showToastWithContext("已是最新版本")

            }

        })

    }

    override fun initViews() {

        setToolbarTitle("")

        // The "V" is added for display only; for example, "2.1.0" shows as "V2.1.0".
        binding.versionText.text = "V" + SessionManager.VERSION_NAME
        binding.checkVersionLayout.setOnClickListener {
            checkForUpdate()
        }

        binding.privacyLayout.setOnClickListener {
            // The URL is read at tap time, so it holds whatever agreementList has set by then, and
            // the navigation bar height is appended as navHeight.
            MyCommonWebPageActivity.start(this, "0", privacyUrl + "?navHeight=" + ScreenUtils2.getNavHeight(this))
        }

        binding.userXyLayout.setOnClickListener {
            MyCommonWebPageActivity.start(this, "0", agreementUrl + "?navHeight=" + ScreenUtils2.getNavHeight(this))
        }
        RequestClient.getInstance().agreementList.subscribe(object :
            com.torlatec.jus.common.api.ProgressSubscriber<Any>(mContext, false) {
            override fun onNext(obj: Any) {
                // optString gives "" for a missing key, and text that is not a JSON object makes
                // the constructor throw.
                val json = org.json.JSONObject(obj.toString())
                agreementUrl = json.optString("userXY")
                privacyUrl = json.optString("privacyXY")
            }
        })

        binding.recordNumberLayout.setOnClickListener {
            WebPageActivity.start(this, "0", "https://beian.miit.gov.cn/")
        }

        binding.channelNameText.setOnLongClickListener {
            binding.channelNameText.setTextColor(ContextCompat.getColor(this,R.color.text_ys_black))
            // Returning true consumes the long press, so no click follows it.
            true
        }

        // TextUtils.isEmpty is true for both a null and an empty channel, and either case shows
        // the failure text.
        if(TextUtils.isEmpty(ChannelUtils.getChannel(this))){
            binding.channelNameText.text = "获取失败"
        } else{
            binding.channelNameText.text = ChannelUtils.getChannel(this)
        }
    }

    override fun createBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }
}
