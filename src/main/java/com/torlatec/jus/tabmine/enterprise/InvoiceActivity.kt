/*
 * Shows a screen built from the invitation layout binding, with no behavior beyond inflating it.
 */
package com.torlatec.jus.tabmine.enterprise

import app.ui.binding.ActivityInvitationBinding
import com.torlatec.jus.common.base.MyBaseVBActivity

class InvoiceActivity : MyBaseVBActivity<ActivityInvitationBinding>() {


    override fun createBinding(): ActivityInvitationBinding {
        return ActivityInvitationBinding.inflate(layoutInflater)
    }
}
