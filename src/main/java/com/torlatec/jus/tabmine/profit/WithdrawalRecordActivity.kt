/*
 * Shows a paged list of withdrawal records that can be filtered by a state chosen from a
 * dictionary and searched by order number. initViews wires up the filter dialog, the search key,
 * copy-on-click for items and the refresh/load-more listener, then starts loading the first page
 * and the dictionary. Each trigger sets pageIndex before it calls loadList. loadList builds its
 * request from pageIndex, stateFilter and the keyword field. Its response replaces the list on
 * page 1 and appends on later pages, and a failed load-more undoes its page increment.
 */
package com.torlatec.jus.tabmine.profit

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyDict
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.tabmine.profit.model.DictDataBean
import com.torlatec.jus.tabmine.profit.model.WithDrawalBean
import app.dialog.DictPickerDialog
import app.ui.binding.FragmentWithdrawalRecordBinding
import app.util.JsonUtils
import app.util.clearRefreshOffsets
import app.util.copyToClipboard
import app.util.showToastWithContext
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import tabmine.profit.adapter.WithdrawalRecordAdapter

class WithdrawalRecordActivity : MyBaseVBActivity<FragmentWithdrawalRecordBinding>() {

    private val adapter by lazy { WithdrawalRecordAdapter() }
    /**
     * An empty value means no state parameter is sent; it is set only by the picker callback.
     */
    private var stateFilter: String = ""

    /**
     * Stays empty until the loadDict response arrives, so opening the picker earlier gives it an
     * empty list.
     */
    private var dictList: List<DictDataBean> = arrayListOf()

    override fun initViews() {

        setToolbarTitle("提现记录")

        //筛选提现状态
        mBinding.llFilter.setOnClickListener {
            // The callback stores the chosen value as the filter and reloads from page 1 with a
            // progress indicator; any keyword in the search field is still applied.
            val dictPickerDialog = DictPickerDialog(this, dictList) {
                stateFilter = it
                pageIndex = 1
                loadList(true)
            }.apply {
                if (!isShowing) show()
            }

        }

        //查询订单
        mBinding.etKeyword.setOnEditorActionListener {
            tv, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty search only shows a toast and sends no request; the search action is
                // consumed in both cases, and other editor actions return false so they are not
                // handled here.
                if (TextUtils.isEmpty(tv.text.toString())) {
                    showToastWithContext("请输入订单号")
                } else {
                    pageIndex = 1
                    //立即搜索
                    loadList(true)
                }
                return@setOnEditorActionListener true
            }

            false
        }

        //复制订单号
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.getItem(i) as WithDrawalBean
            // A null order number copies an empty string.
            copyToClipboard(this, item.outTradeNo ?: "")
        }

        //提现列表
        mBinding.rvWithdrawalRecord.adapter = adapter
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                //下拉刷新操作
                pageIndex = 1
                // Resets to page 1 without the progress dialog, so the loaded rows replace the old
                // list.
                loadList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; onError decrements it again, so a retry asks for
                // the same page.
                pageIndex += 1
                loadList(false)
            }
        })

        // The list and dictionary requests are independent; the filter only works once the
        // dictionary has arrived.
        loadList(true)
        loadDict()
    }

    private fun loadList(showProgress: Boolean) {

        val params = HashMap<String, Any>()
        params["pageNum"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        if (!TextUtils.isEmpty(stateFilter)) {
            params["state"] = stateFilter //提现状态
        }
        // The keyword is sent whenever the field is non-empty, so it also narrows refresh and
        // load-more results, not only explicit searches.
        if (!TextUtils.isEmpty(mBinding.etKeyword.text)) {
            params["outTradeNo"] = getTextTrimmed(mBinding.etKeyword)  //订单号搜索
        }

        RequestClient.getInstance()
            .withDrawalList(params).subscribe(object : ProgressSubscriber<CommonListBean<WithDrawalBean>>(activity, showProgress) {

                override fun onNext(objs: CommonListBean<WithDrawalBean>) {

                    mBinding.refreshLayout.clearRefreshOffsets()

                    // Page 1 replaces the rows, so a refresh, filter or search drops old results;
                    // on any other page the rows are appended, e.g. pageIndex 3 adds the third
                    // page after the first two.
                    if (pageIndex == 1) {
                        adapter.setList(objs.rows)
                    } else {
                        adapter.addData(objs.rows)
                    }
                    // The check uses all rows held by the adapter, not only this response, so an
                    // empty later page keeps the list visible.
                    if (adapter.data.size == 0) {
                        mBinding.layoutEmpty.emptyView.visibility = View.VISIBLE
                    } else {
                        mBinding.layoutEmpty.emptyView.visibility = View.GONE
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Example: load-more raises pageIndex from 2 to 3; if that fails it goes back
                    // to 2. A failed page-1 load leaves it at 1.
                    if (pageIndex > 1) pageIndex--
                }
            })
    }

    private fun loadDict() {
        val body = BodyDict("withdraw_state")
        RequestClient.getInstance()
            .dict(body)
            .subscribe(object : ProgressSubscriber<String>(activity, true) {

                override fun onNext(objs: String) {
                    // The response is a raw JSON string, parsed here into the entries the picker
                    // shows.
                    val listData = JsonUtils.parseList(objs, DictDataBean::class.java)
                    //字典列表
                    dictList = listData
                }
            })
    }

    override fun createBinding() = FragmentWithdrawalRecordBinding.inflate(layoutInflater)
}
