/*
 * Shows the push notification switches for the signed-in user and can send the user to the system
 * notification settings page for the app. initViews wires the list and the header switch, then
 * loadSettings fetches a JSON list of PushSetBean rows from RequestClient. Tapping a row flips its
 * flag through updateFlag. On success, updateFlag reloads the whole list instead of editing the
 * row locally, so each row shows what the server holds. onResume checks again whether
 * notifications are allowed and hides the list when they are not.
 */
package com.torlatec.jus.tabmine.setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View

import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodySetFlag
import com.torlatec.jus.tabmine.setting.model.PushSetBean

import app.tabmine.setting.PushSetAdapter
import app.ui.binding.ActivityPushSetBinding
import app.util.JsonUtils
import app.util.setThrottledClicks

import androidx.core.app.NotificationManagerCompat

class PushSetActivity : MyBaseVBActivity<ActivityPushSetBinding>() {

    private var switchOn = false
    private var pendingFlag = ""

    private val adapterLazy: PushSetAdapter by lazy { PushSetAdapter() }

    override fun createBinding() = ActivityPushSetBinding.inflate(layoutInflater)

    override fun initViews() {
        setToolbarTitle("APP推送设置")

        // Reads through the adapter getter, so the first access here creates the single
        // PushSetAdapter held by adapterLazy.
        mBinding.rvPushSet.adapter = adapter

        // The header switch never changes a setting itself; it only opens the system page, and
        // onResume picks up the result when the user comes back.
        setThrottledClicks(mBinding.ivPushMsgSwitch) {
            if (it.id == R.id.ivPushMsgSwitch) {
                openNotificationSettings()
            }
        }

        adapter.setOnItemClickListener { itemAdapter, view, position ->
            val item = itemAdapter.getItem(position) as PushSetBean
            // Only "1" counts as on: "1" becomes "0", while "0", null or any other value becomes
            // "1".
            val newFlag = if (item.notifyFlag == "1") "0" else "1"
            pendingFlag = newFlag
            // notifyKey is asserted non-null, so a row without a key throws here before any
            // request is sent.
            updateFlag(item.notifyKey!!, newFlag)
        }

        loadSettings()
    }

    private fun loadSettings() {
        RequestClient.getInstance().flag.subscribe(object : ProgressSubscriber<String>(activity, true) {
            override fun onNext(t: String) {
                mBinding.let {
                    val list = JsonUtils.parseList(t, PushSetBean::class.java)
                    // An empty reply leaves the rows already on screen in place instead of
                    // clearing them.
                    if (list.isNotEmpty()) {
                        adapter.setList(list)
                    }
                }
            }
        })
    }

    private fun updateFlag(key: String, flag: String) {
        RequestClient.getInstance().setFlag(BodySetFlag(key, flag)).subscribe(
            object : ProgressSubscriber<Any>(activity, true) {
                override fun onNext(t: Any) {
                    // 成功后重新拉取列表
                    loadSettings()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to this screen, including coming back from the settings page opened
        // by the switch, so the status text, icon and list visibility follow the current system
        // setting.
        if (!isNotificationEnabled()) {
            mBinding.tvPushMsgStatus.text = "未开启"
            switchOn = false
            mBinding.rvPushSet.visibility = View.GONE
            mBinding.ivPushMsgSwitch.setImageResource(R.mipmap.icon_switch_close)
        } else {
            mBinding.tvPushMsgStatus.text = "已开启"
            switchOn = true
            mBinding.rvPushSet.visibility = View.VISIBLE
            mBinding.ivPushMsgSwitch.setImageResource(R.mipmap.icon_switch_open)
        }

    }

    private fun openNotificationSettings() {
        val intent = Intent()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
            // ACTION_APP_NOTIFICATION_SETTINGS exists only from API 26, so API 21 to 25 uses the
            // same action as a literal string with the app_package and app_uid extras.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
            else -> {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
            }
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private val adapter: PushSetAdapter
        get() = adapterLazy

    private fun isNotificationEnabled(): Boolean {
        var enabled = false
        try {
            // Any exception from the check is logged and reported as disabled, which hides the
            // list in onResume.
            enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return enabled
    }
}
