/*
 * Shows one day's income summary for the date passed from the history list: an order count, a
 * total income and a list of income records. initViews puts the date in the header and calls
 * loadStat once; the response fills both totals and replaces the adapter's list.
 */
package com.torlatec.jus.tabmine.profit

import android.content.Context
import android.content.Intent
import app.ui.binding.ActivityHistoryProfitDetailBinding
import tabmine.profit.adapter.PlatformIncomeAdapter
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyNewIncome
import com.torlatec.jus.tabmine.profit.model.ProfitNewBean

class HistoryProfitDetailActivity : MyBaseVBActivity<ActivityHistoryProfitDetailBinding>() {
    private val adapter by lazy { PlatformIncomeAdapter() }

    companion object Launcher {
        fun start(context: Context, date: String?) {
            val intent = Intent(context, HistoryProfitDetailActivity::class.java)
            intent.putExtra("date", date)
            context.startActivity(intent)
        }
    }

    private fun loadStat(date: String) {
        // The first field of the body is always sent empty; only the date changes between
        // requests.
        val body = BodyNewIncome("", date)
        // false means no progress indicator is shown while this loads.
        RequestClient.getInstance().incomeStat(body).subscribe(object : ProgressSubscriber<ProfitNewBean>(activity, false) {
            override fun onNext(objs: ProfitNewBean) {
                // Null totals show "0" instead of staying blank.
                mBinding.orderCountText.text = objs.totalOrderCountByParam ?: "0"
                mBinding.incomeText.text = objs.totalIncomeByParam ?: "0"
                adapter.setList(objs.incomeRecord)
            }
        })
    }
    override fun initViews() {
        setToolbarTitle("收益详情")
        mBinding.apply {
            // A missing date becomes an empty string, which is both displayed and sent as the
            // request's date.
            val date = intent.getStringExtra("date")?: ""
            recordList.adapter = adapter
            dateText.text = date
            loadStat(date)
        }
    }

    override fun createBinding(): ActivityHistoryProfitDetailBinding {
        return ActivityHistoryProfitDetailBinding.inflate(layoutInflater)
    }
}
