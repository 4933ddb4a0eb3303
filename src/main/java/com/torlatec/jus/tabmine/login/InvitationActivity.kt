/*
 * Lets the user enter an invitation code and bind it to their account. The back image closes the
 * screen. The login button checks for input, sends the trimmed code, and on success shows a toast,
 * posts an avatar-refresh event and closes.
 */
package com.torlatec.jus.tabmine.login

import app.jus.Actions as EventConstants
import app.ui.binding.ActivityInvitationBinding
import app.util.showToastWithContext
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyBindCode
import com.torlatec.jus.common.model.EventMessage
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

class InvitationActivity : MyBaseVBActivity<ActivityInvitationBinding>() {

    override fun initViews() {
        // Status bar setup
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        mBinding.finishImage.setOnClickListener {
            onBackClick()
        }

        mBinding.loginButton.setOnClickListener {
            onConfirmClick()
        }
    }

    override fun createBinding(): ActivityInvitationBinding {
        return ActivityInvitationBinding.inflate(layoutInflater)
    }

    private fun onBackClick() {
        finish()
    }

    private fun onConfirmClick() {
        // Empty input stops here with a toast, so no request is made.
        if (isTextEmpty(mBinding.invitationInput)) {
            showToastWithContext("请输入邀请口令")
            return
        }
        bindInvitationCode()
    }

    private fun bindInvitationCode() {
        // The trimmed text is sent as-is; the screen stays open unless the request succeeds, since
        // finish runs only in onNext.
        RequestClient.getInstance().bindInvitationCode(BodyBindCode(getTextTrimmed(mBinding.invitationInput).toString()))
            .subscribe(object : ProgressSubscriber<Any>(activity, false) {
                override fun onNext(objs: Any) {
                    showToastWithContext("绑定成功")
                    EventBus.getDefault().post(EventMessage(EventConstants.ACTION_REFRESH_USER_AVATAR,""))
                    finish()
                }
            })
    }

}
