package com.torlatec.jus.tabmine.retrieveorder

import com.torlatec.jus.common.base.MyBaseVBActivity
import app.ui.binding.ActivityRetrieveOrderBinding

class RetrieveOrderActivity : MyBaseVBActivity<ActivityRetrieveOrderBinding>() {

    /**
     * Only the toolbar title is set here; the screen has no other logic.
     */
    override fun initViews() {
        setToolbarTitle("找回订单")
    }

    override fun createBinding(): ActivityRetrieveOrderBinding {
        return ActivityRetrieveOrderBinding.inflate(layoutInflater)
    }
}
