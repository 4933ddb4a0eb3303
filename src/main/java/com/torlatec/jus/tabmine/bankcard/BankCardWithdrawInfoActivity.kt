package com.torlatec.jus.tabmine.bankcard

import android.content.Intent
import android.os.Bundle
import app.util.JsonUtils
import app.jus.core.databinding.ActivityBankCardWithdrawInfoBinding
import app.jus.core.view.setVisible
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.tabmine.bankcard.model.WithdrawBankInfoBean
import lib.core.common.util.ActivityUtils
import lib.core.common.util.Selectors
import lib.core.common.util.bindClick

class BankCardWithdrawInfoActivity : MyBaseVBActivity<ActivityBankCardWithdrawInfoBinding>() {

    override fun createBinding(): ActivityBankCardWithdrawInfoBinding {
        return ActivityBankCardWithdrawInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("绑定银行卡")
        loadBankInfo()
    }

    private fun loadBankInfo() {
        RequestClient.getInstance().settleBankInfo
            .subscribe(ProgressSubscriber.newInstance(this, true) {
                // The callback can arrive after the screen is closed, so binding stops here when
                // the activity is no longer alive.
                if (!ActivityUtils.isAlive(this)) return@newInstance
                bindBankInfo(it)
            })
    }

    private fun bindBankInfo(bean: WithdrawBankInfoBean) {
        binding.i.text = bean.name
        binding.g.text = bean.idCardStr
        // empty or missing dates are shown as "-"
        val begin = bean.startTime?.takeIf { it.isNotEmpty() } ?: "-"
        val end = bean.endTime?.takeIf { it.isNotEmpty() } ?: "-"
        // The long-term check runs only on the end date, which may already be "-" at this point.
        binding.h.text = Selectors.select(
            JsonUtils.isLongTerm(end),
            "长期",
            "$begin 至 $end"
        )
        binding.f.text = bean.settleCodeStr
        // These views become visible only after a successful load, so a failed request never shows
        // the update button.
        binding.b.setVisible(true)
        binding.c.setVisible(true)
        binding.c.bindClick {
            val intent = Intent(mContext, BankCardWithdrawUpdateActivity::class.java)
            // The request code is not checked in the result, so any result with RESULT_OK closes
            // this screen.
            startActivityForResult(intent, 10010)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful update makes the shown details stale, so the screen closes instead of
        // reloading.
        if (resultCode == RESULT_OK) {
            finish()
        }
    }
}
