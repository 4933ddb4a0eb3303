/*
 * Shows a single notification switch whose state comes from the server and lets the user toggle
 * it. loadPushSetting keeps the returned PushSetBean in pushSet and draws the switch from
 * notifyFlag. A tap sends the opposite flag with notifyKey through saveFlag. On success the
 * setting is loaded again, so the switch always shows the server's answer rather than a locally
 * flipped value.
 */
package com.torlatec.jus.tabmine.setting

import app.ui.binding.ActivityPrivacySetBinding
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodySetFlag
import com.torlatec.jus.tabmine.setting.model.PushSetBean

/**
 * 隐私设置
 */
class PrivacySetActivity : MyBaseVBActivity<ActivityPrivacySetBinding>() {

    /**
     * Null until the first load completes. A tap made before then sends nothing, because notifyKey
     * is missing.
     */
    private var pushSet: PushSetBean? = null
    private var notificationEnabled = true
    private var pendingFlag = ""  // 待保存的flag

    override fun initViews() {
        setToolbarTitle("隐私设置")

        binding.ivSwitch.setOnClickListener {
            // 根据 pushSet.notifyFlag 切换状态
            pendingFlag = if (pushSet?.notifyFlag == "1") "0" else "1"
            var notifyKey = pushSet?.notifyKey ?: return@setOnClickListener
            saveFlag(notifyKey, pendingFlag)
        }
        binding.ivSystemPermissionPage.setOnClickListener {
            launchActivity(SystemPermissionActivity::class.java)
        }
        loadPushSetting()
    }

    override fun createBinding(): ActivityPrivacySetBinding {
        return ActivityPrivacySetBinding.inflate(layoutInflater)
    }

    private fun loadPushSetting() {
        RequestClient.getInstance().personalRecommendation()
            .subscribe(object : ProgressSubscriber<PushSetBean>(activity, false) {
                override fun onNext(t: PushSetBean) {
                    pushSet = t
                    // Any flag other than "1", including null, is drawn as closed.
                    if (t.notifyFlag == "1") {
                        binding.tvSwitch.text = "已开启"
                        binding.ivSwitch.setImageResource(R.mipmap.icon_switch_open)
                    } else {
                        binding.tvSwitch.text = "已关闭"
                        binding.ivSwitch.setImageResource(R.mipmap.icon_switch_close)
                    }
                }
            })
    }

    private fun saveFlag(notifyKey: String, status: String) {
        RequestClient.getInstance().setFlag(BodySetFlag(notifyKey, status))
            .subscribe(object : ProgressSubscriber<Any>(activity, true) {
                override fun onNext(t: Any) {
                    // The switch is redrawn only from the reloaded server value. A failed save
                    // leaves it unchanged.
                    loadPushSetting()
                }
            })
    }
}
