/*
 * Confirms and carries out account removal on the client side. Accepting the dialog shows a toast,
 * runs the base logout and posts ACTION_LOGOUT. Screens listening for that event, such as
 * AccountSafeActivity, then close, and this activity finishes. No server request is made here.
 */
package com.torlatec.jus.tabmine.setting

import app.jus.Actions as EventConstants
import app.ui.binding.ActivityCancellationBinding
import app.util.ConfirmDialog
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.EventMessage
import org.greenrobot.eventbus.EventBus

class CancellationActivity : MyBaseVBActivity<ActivityCancellationBinding>() {

    override fun initViews() {
        setToolbarTitle("注销账号")
        binding.btnCancellation.setOnClickListener {
            ConfirmDialog(activity).showSimpleDialog("", "确定要注销账号？", "", "") {
                onCancelled("注销成功")
                // Posted after logout so that bus subscribers react to a state that is already
                // logged out.
                EventBus.getDefault().post(EventMessage(EventConstants.ACTION_LOGOUT, ""))
                finish()
            }
        }
    }

    override fun createBinding(): ActivityCancellationBinding {
        return ActivityCancellationBinding.inflate(layoutInflater)
    }

    private fun onCancelled(message: String) {
        showToast(message)
        logout()
    }
}
