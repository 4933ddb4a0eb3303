package com.torlatec.jus.tabmine.profit

import app.main.module.databinding.ActivityBindAccountBinding
import com.torlatec.jus.common.base.MyBaseVBActivity

/**
 * Only the page title is set; the rest of the screen comes from its layout.
 */
class BindAccountActivity : MyBaseVBActivity<ActivityBindAccountBinding>() {
    override fun initViews() {
        setPageTitle("绑定支付宝账号")

    }

    override fun getViewBinding(): ActivityBindAccountBinding {
        return ActivityBindAccountBinding.inflate(layoutInflater)
    }

}
