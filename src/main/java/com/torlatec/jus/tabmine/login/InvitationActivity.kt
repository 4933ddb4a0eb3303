package com.torlatec.jus.tabmine.login

import app.main.core.EventConstants
import app.ui.binding.ActivityInvitationBinding
import app.main.core.ui.util.showToastWithContext
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyBindCode
import com.torlatec.jus.common.model.EventMessage
import i.i.a.i_2
import p.b.a.c_2

class InvitationActivity : MyBaseVBActivity<ActivityInvitationBinding>() {

    override fun initViews() {
        // Status bar setup
        i_2.Y2(this)
            .C2(true)
            .P0()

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

    /**
     * An empty invitation command is rejected locally without a request.
     */
    private fun onConfirmClick() {
        if (isEmpty(mBinding.setInvitation)) {
            showToastWithContext("请输入邀请口令")
            return
        }
        bindInvitationCode()
    }

    private fun bindInvitationCode() {
        RequestClient.getInstance().bindInvitationCode(BodyBindCode(getText(mBinding.setInvitation).toString()))
            .b(object : ProgressSubscriber<Any>(mActivity, false) {
                override fun onNext(objs: Any) {
                    showToastWithContext("绑定成功")
                    // Tells listeners the user info changed so they can refresh after binding,
                    // before this screen closes.
                    c_2.f().q(EventMessage(EventConstants.USER_INFO_CHANGED,""))
                    finish()
                }
            })
    }

}
