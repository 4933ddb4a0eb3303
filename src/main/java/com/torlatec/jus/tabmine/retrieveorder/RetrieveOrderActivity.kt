/*
 * Shows the order-recovery screen, whose only action sends the user to the feedback page.
 */
package com.torlatec.jus.tabmine.retrieveorder

import com.torlatec.jus.common.base.MyBaseVBActivity
import app.ui.binding.ActivityRetrieveOrderBinding
import com.torlatec.jus.tabmine.feedback.FeedBackActivity

class RetrieveOrderActivity : MyBaseVBActivity<ActivityRetrieveOrderBinding>() {

    /**
     * The feedback button opens the feedback page.
     */
    override fun initViews() {
        setToolbarTitle("找回订单")
        // No extras are passed, so the feedback page opens without any order data.
        mBinding.feedbackButton.setOnClickListener { launchActivity(FeedBackActivity::class.java) }
    }

    override fun createBinding(): ActivityRetrieveOrderBinding {
        return ActivityRetrieveOrderBinding.inflate(layoutInflater)
    }
}
