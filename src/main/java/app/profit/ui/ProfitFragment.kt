/*
 * Shows two revenue-record lists, filled from unAuditList and auditList, that come from a single
 * request inside a pull-to-refresh layout. initView attaches both adapters, connects
 * pull-to-refresh to a reload without the progress flag and starts the first load. Each successful
 * response replaces both lists and shows or hides the empty-state text based only on the audited
 * list.
 */
package app.profit.ui

import android.view.View
import app.base.BaseBindingFragment
import app.util.clearRefreshOffsets
import app.ui.binding.FragmentProfitBinding
import tabmine.profit.adapter.RevenueAccountAdapter
import tabmine.profit.adapter.RevenueAccountRemarkAdapter
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.BodyEnterRecord
import com.torlatec.jus.tabmine.profit.model.RevenueAccountBean
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ProfitFragment :
    BaseBindingFragment<FragmentProfitBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): ProfitFragment = ProfitFragment()
    }

    /**
     * Both adapters are created lazily on first access in initView and stay on this fragment
     * instance, so each reload replaces their data instead of building new adapters.
     */
    private val unAuditAdapter: RevenueAccountAdapter by lazy { RevenueAccountAdapter() }
    private val auditAdapter: RevenueAccountRemarkAdapter by lazy { RevenueAccountRemarkAdapter() }


    override fun initView() {
        requireBinding().run {
            rvRevenueAccount.setAdapter(unAuditAdapter)
            rvRevenueAccountRemark.setAdapter(auditAdapter)
            // Load-more is off; onRefresh below is wired as the refresh listener.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener {
                onRefresh(it)
            }
            // The first load passes true to ProgressSubscriber's progress flag, while reloads
            // started by pull-to-refresh pass false.
            loadRecords(true)
        }
    }

    override fun createBinding(): FragmentProfitBinding = FragmentProfitBinding.inflate(layoutInflater)

    /**
     * 请求列表数据
     */
    private fun loadRecords(isProgress: Boolean) {
        RequestClient.getInstance().enterRecordList(BodyEnterRecord())
            .subscribe(object : ProgressSubscriber<RevenueAccountBean>(mActivity, isProgress) {
                override fun onNext(bean: RevenueAccountBean) {
                    // The refresh layout is reset through the clearRefreshOffsets extension before
                    // new data is bound. This happens inside onNext, so it runs only when a
                    // response arrives.
                    requireBinding().refreshLayout.clearRefreshOffsets()
                    unAuditAdapter.setList(bean.unAuditList)
                    auditAdapter.setList(bean.auditList)

                    // Only the audited list controls the empty state. An empty auditList hides its
                    // RecyclerView and shows tvNoData, while the unaudited list stays visible even
                    // when it is empty.
                    if (bean.auditList.isEmpty()) {
                        requireBinding().rvRevenueAccountRemark.visibility = View.GONE
                        requireBinding().tvNoData.visibility = View.VISIBLE
                    } else {
                        requireBinding().rvRevenueAccountRemark.visibility = View.VISIBLE
                        requireBinding().tvNoData.visibility = View.GONE
                    }

                }
            })

    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadRecords(false)
    }

}
