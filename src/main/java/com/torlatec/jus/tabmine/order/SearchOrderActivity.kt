package com.torlatec.jus.tabmine.order

import android.view.View
import android.view.inputmethod.EditorInfo
import app.order.adapter.OrderListAdapter
import app.ui.binding.ActivitySearchOrderBinding
import app.util.clearRefreshOffsets
import app.util.copyToClipboard
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.tabmine.order.model.OrderListBean
import i.i.a.i_2
import i.u.a.b.b.j_2
import i.u.a.b.f.e_2

/**
 * 订单搜索
 */
class SearchOrderActivity : MyBaseVBActivity<ActivitySearchOrderBinding>() {
    /**
     * Despite the name, this is the list adapter; it also holds the rows used for the empty check.
     */
    private val viewModel by lazy {OrderListAdapter()}

    private fun callSearch(keyword: String) {
        val map = hashMapOf<String, String>()
        map["keyword"] = keyword
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        RequestClient.getInstance().orderList(map)
            .b(object :
                ProgressSubscriber<CommonListBean<OrderListBean>>(mContext, false) {
                override fun onNext(objs: CommonListBean<OrderListBean>) {
                    // Reset pull offsets on every successful response so the refresh or load-more
                    // indicator is released.
                    mBinding.refreshLayout.clearRefreshOffsets()
                    // Page 1 replaces the rows (refresh or new search); later pages append, so the
                    // list grows across load-more calls.
                    if (pageNum == 1) {
                        viewModel.u1(objs.rows)
                    } else viewModel.w(objs.rows)
                    // Emptiness is judged on the adapter's accumulated rows, not this page, so an
                    // empty later page keeps the list shown.
                    if (viewModel.data.size == 0) mBinding.emptyLayout.container.visibility =
                        View.VISIBLE
                    else mBinding.emptyLayout.container.visibility = View.GONE
                }
            })
    }

    override fun createBinding(): ActivitySearchOrderBinding =
        ActivitySearchOrderBinding.inflate(layoutInflater)

    override fun initViews() {
        i_2.Y2(this).p2(R.color.ys_bg).P(true).C2(true).P0()

        mBinding.orderList.adapter = viewModel
        // Button searches do not reset pageNum, so they reuse the page last loaded by refresh or
        // load-more.
        mBinding.searchButton.setOnClickListener {
            callSearch(mBinding.searchInput.text.toString())
        }
        mBinding.backButton.setOnClickListener(View.OnClickListener {
            finish()
        })
        mBinding.emptyLayout.closeButton.setOnClickListener(View.OnClickListener {
            finish()
        })
        viewModel.d { adapter, view, position ->
            val bean = adapter.j0(position) as OrderListBean
            if (view.id == R.id.ivOrderCopy) {
                copyToClipboard(
                    mContext,
                    bean.parentOrderId!!
                )
            }
        }

        mBinding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                callSearch(v.text.toString())
                true
            } else {
                false
            }
        }
        mBinding.refreshLayout.F(object : e_2 {
            override fun g(refreshLayout: j_2) {
                // Load more advances one page and queries the current input text, which may differ
                // from the text that produced earlier pages.
                pageNum += 1
                callSearch(mBinding.searchInput.text.toString())
            }

            override fun m(refreshLayout: j_2) {
                // Refresh restarts from page 1 so the response replaces the list instead of
                // appending.
                pageNum = 1
                callSearch(mBinding.searchInput.text.toString())
            }
        })
    }

}
