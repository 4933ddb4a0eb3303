package com.torlatec.jus.tabmine.setting

import app.shop.client.EventConstants
import app.shop.client.databinding.ActivityCancellationBinding
import app.util.ConfirmDialog
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.EventMessage
import p.b.a.c_2

class CancellationActivity : MyBaseVBActivity<ActivityCancellationBinding>() {

    override fun initViews() {
        setTitleText("注销账号")
        binding.btnCancellation.setOnClickListener {
            ConfirmDialog(mActivity).showConfirm("确定要注销账号？") {
                onCancelled("注销成功")
                c_2.f().q(EventMessage(EventConstants.ACTION_LOGOUT, ""))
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
