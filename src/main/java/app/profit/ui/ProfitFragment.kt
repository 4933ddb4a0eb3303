package app.profit.ui

import android.view.View
import app.base.BaseBindingFragment
import app.shop.client.common.util.clearRefreshOffsets
import app.ui.binding.FragmentProfitBinding
import tabmine.profit.adapter.RevenueAccountAdapter
import tabmine.profit.adapter.RevenueAccountRemarkAdapter
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.BodyEnterRecord
import com.torlatec.jus.tabmine.profit.model.RevenueAccountBean
import i.u.a.b.b.j_2

class ProfitFragment :
    BaseBindingFragment<FragmentProfitBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): ProfitFragment = ProfitFragment()
    }

    private val unAuditAdapter: RevenueAccountAdapter by lazy { RevenueAccountAdapter() }
    private val auditAdapter: RevenueAccountRemarkAdapter by lazy { RevenueAccountRemarkAdapter() }


    override fun initView() {
        mBinding.run {
            rvRevenueAccount.setAdapter(unAuditAdapter)
            rvRevenueAccountRemark.setAdapter(auditAdapter)
            // Passing false to h0 here is an unexplained flag on the refresh layout; onRefresh
            // below is wired as its refresh listener.
            refreshLayout.h0(false)
            refreshLayout.j0 {
                onRefresh(it)
            }
            // The first load passes true, which shows the progress indicator. Pull-to-refresh
            // reloads with false because the refresh header already shows activity.
            loadRecords(true)
        }
    }

    override fun createBinding(): FragmentProfitBinding = FragmentProfitBinding.inflate(layoutInflater)

    /**
     * 请求列表数据
     */
    private fun loadRecords(isProgress: Boolean) {
        RequestClient.getInstance().enterRecordList(BodyEnterRecord())
            .b(object : ProgressSubscriber<RevenueAccountBean>(mActivity, isProgress) {
                override fun onNext(bean: RevenueAccountBean) {
                    // Offsets are cleared before the adapters receive new data, so each successful
                    // response resets the refresh layout.
                    mBinding.refreshLayout.clearRefreshOffsets()
                    unAuditAdapter.u1(bean.unAuditList)
                    auditAdapter.u1(bean.auditList)

                    // Only the audited list swaps in the no-data text when it is empty. The
                    // unaudited list is shown either way.
                    if (bean.auditList.isEmpty()) {
                        mBinding.rvRevenueAccountRemark.visibility = View.GONE
                        mBinding.tvNoData.visibility = View.VISIBLE
                    } else {
                        mBinding.rvRevenueAccountRemark.visibility = View.VISIBLE
                        mBinding.tvNoData.visibility = View.GONE
                    }

                }
            })

    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(refreshLayout: j_2) {
        loadRecords(false)
    }

}
