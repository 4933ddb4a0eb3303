/*
 * Searches orders by keyword and shows the results in a paged list with pull-to-refresh and
 * load-more. The search button, the keyboard search action, refresh and load more each set
 * pageIndex and then call callSearch, which records the keyword and requests orderList with
 * keyword, pageNum and pageSize. On success the rows replace the adapter's list when pageIndex is
 * 1 and are appended otherwise, then the empty layout is shown only when the adapter holds no
 * rows. pageIndex must be set before callSearch, because both the request and the
 * replace-or-append choice read it.
 */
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
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 订单搜索
 */
class SearchOrderActivity : MyBaseVBActivity<ActivitySearchOrderBinding>() {
    private val viewModel by lazy {OrderListAdapter()}

    /**
     * Keyword of the latest request, set before the request is sent, so load more keeps paging
     * that query even if the input text has changed since.
     */
    private var searchKeyword = ""

    private fun callSearch(keyword: String) {
        searchKeyword = keyword
        val map = hashMapOf<String, String>()
        map["keyword"] = keyword
        map["pageNum"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        RequestClient.getInstance().orderList(map)
            .subscribe(object :
                ProgressSubscriber<CommonListBean<OrderListBean>>(mContext, false) {
                override fun onNext(objs: CommonListBean<OrderListBean>) {
                    mBinding.refreshLayout.clearRefreshOffsets()
                    // Page 1 replaces the rows, as after a new search; page 2 or later appends
                    // them below the rows already shown.
                    if (pageIndex == 1) {
                        viewModel.setList(objs.rows)
                    } else viewModel.addData(objs.rows)
                    // Checked after the update, so an empty later page still leaves the earlier
                    // rows visible.
                    if (viewModel.data.size == 0) mBinding.emptyLayout.containerLayout.visibility =
                        View.VISIBLE
                    else mBinding.emptyLayout.containerLayout.visibility = View.GONE
                }
            })
    }

    override fun createBinding(): ActivitySearchOrderBinding =
        ActivitySearchOrderBinding.inflate(layoutInflater)

    override fun initViews() {
        ImmersionBar.with(this).statusBarColor(R.color.ys_bg).fitsSystemWindows(true).statusBarDarkFont(true).init()

        mBinding.orderList.adapter = viewModel
        // A new search starts again at page 1, so its rows replace the list.
        mBinding.searchButton.setOnClickListener {
            pageIndex = 1
            callSearch(mBinding.searchInput.text.toString())
        }
        mBinding.backButton.setOnClickListener(View.OnClickListener {
            finish()
        })
        mBinding.emptyLayout.finishButton.setOnClickListener(View.OnClickListener {
            finish()
        })
        viewModel.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as OrderListBean
            // Only the copy icon is handled; it puts the row's parentOrderId on the clipboard.
            if (view.id == R.id.ivOrderCopy) {
                copyToClipboard(
                    mContext,
                    bean.parentOrderId!!
                )
            }
        }

        mBinding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1
                callSearch(v.text.toString())
                // Returning true consumes the search action; other actions return false and keep
                // their default handling.
                true
            } else {
                false
            }
        }
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load more advances one page and queries the keyword that produced earlier pages.
                pageIndex += 1
                callSearch(searchKeyword)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                // Refresh reads the input box again, so text typed but not yet submitted becomes
                // the new keyword.
                callSearch(mBinding.searchInput.text.toString())
            }
        })
    }

}
