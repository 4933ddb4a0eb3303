/*
 * Shows the account-binding layout under a fixed toolbar title; initViews sets only the title and
 * adds no handlers or data.
 */
package com.torlatec.jus.tabmine.profit

import app.ui.binding.ActivityBindAccountBinding
import com.torlatec.jus.common.base.MyBaseVBActivity

class BindAccountActivity : MyBaseVBActivity<ActivityBindAccountBinding>() {
    override fun initViews() {
        setToolbarTitle("绑定支付宝账号")

    }

    override fun createBinding(): ActivityBindAccountBinding {
        return ActivityBindAccountBinding.inflate(layoutInflater)
    }

}
