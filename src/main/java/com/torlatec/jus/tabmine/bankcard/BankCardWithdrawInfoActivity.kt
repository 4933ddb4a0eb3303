/*
 * Shows the bank card currently bound for withdrawal and lets the user replace it. onCreate sets
 * the toolbar title and requests the bank info. The callback fills in the name, ID card, validity
 * range and card number, then shows the info block and the update button. The update button opens
 * BankCardWithdrawUpdateActivity for a result, and any RESULT_OK that comes back closes this
 * screen.
 */
package com.torlatec.jus.tabmine.bankcard

import android.content.Intent
import android.os.Bundle
import app.util.JsonUtils
import app.ui.binding.ActivityBankCardWithdrawInfoBinding
import app.util.setVisible
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.tabmine.bankcard.model.WithdrawBankInfoBean
import com.blankj.utilcode.util.ActivityUtils
import toolkit.common.app.ext.Selectors
import app.util.setThrottledClickListener as bindClick

class BankCardWithdrawInfoActivity : MyBaseVBActivity<ActivityBankCardWithdrawInfoBinding>() {

    override fun createBinding(): ActivityBankCardWithdrawInfoBinding {
        return ActivityBankCardWithdrawInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("绑定银行卡")
        loadBankInfo()
    }

    private fun loadBankInfo() {
        RequestClient.getInstance().settleBankInfo
            .subscribe(ProgressSubscriber.newInstance(this, true) {
                // The response can arrive after the activity has been destroyed, so binding is
                // skipped to avoid writing to views of a dead screen.
                if (!ActivityUtils.isActivityAlive(this)) return@newInstance
                bindBankInfo(it)
            })
    }

    private fun bindBankInfo(bean: WithdrawBankInfoBean) {
        mBinding.tvName.text = bean.name
        mBinding.tvIdCard.text = bean.idCardStr
        // empty or missing dates are shown as "-"
        val begin = bean.startTime?.takeIf { it.isNotEmpty() } ?: "-"
        val end = bean.endTime?.takeIf { it.isNotEmpty() } ?: "-"
        // An empty or null end becomes "-" before isLongTerm checks it; when isLongTerm accepts
        // the end value, the fixed label replaces the "begin 至 end" text.
        mBinding.tvValidDate.text = Selectors.select(
            JsonUtils.isLongTerm(end),
            "长期",
            "$begin 至 $end"
        )
        mBinding.tvCardNo.text = bean.settleCodeStr
        // These views are made visible only here, after the data has been bound.
        mBinding.llInfo.setVisible(true)
        mBinding.stvUpdate.setVisible(true)
        mBinding.stvUpdate.bindClick {
            val intent = Intent(mContext, BankCardWithdrawUpdateActivity::class.java)
            startActivityForResult(intent, 10010)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The requestCode is not checked, so an OK result from any launched activity finishes this
        // screen.
        if (resultCode == RESULT_OK) {
            finish()
        }
    }
}
