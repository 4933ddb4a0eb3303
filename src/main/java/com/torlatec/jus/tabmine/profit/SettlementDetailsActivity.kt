/*
 * Lists settlement records page by page, filtered by platform, by date range and by an order id
 * typed into the search field. The filters live in fields that loadSettleDetails reads on every
 * call, and an empty string leaves that filter out of the request. The filter dialog, the search
 * action and pull-to-refresh all reset pageIndex to 1 before loading, so the response replaces the
 * list, while load-more appends to it. loadDict fetches the platform options that the filter
 * dialog is built with.
 */
package com.torlatec.jus.tabmine.profit

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.ui.binding.SettlementDetailsBinding
import app.util.JsonUtils
import app.util.clearRefreshOffsets
import app.util.copyToClipboard
import app.dialog.SettlementDetailDialog
import tabmine.profit.adapter.SettlementDetailAdapter
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyDict
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.tabmine.profit.model.DictDataBean
import com.torlatec.jus.tabmine.profit.model.SettleDetailsBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener

class SettlementDetailsActivity : MyBaseVBActivity<SettlementDetailsBinding>() {
    private val adapterLazy by lazy { SettlementDetailAdapter() }
    private var startTime: String = ""
    private var endTime: String = ""
    private var orderPlatform: String = ""
    /**
     * loadDict replaces this list, rather than filling it, once the platform options arrive.
     */
    private var dictList: MutableList<DictDataBean> = mutableListOf()

    /**
     * The dialog is built on first access with the list that dictList refers to at that moment.
     * Its callback sets the three filters and reloads from page 1 without a progress indicator.
     */
    private val filterDialog by lazy {
        SettlementDetailDialog(this@SettlementDetailsActivity, dictList) { startTime, endTime,value ->
            this.startTime=startTime
            this.endTime=endTime
            this.orderPlatform=value
            pageIndex = 1
            loadSettleDetails(false)
        }
    }

    override fun createBinding(): SettlementDetailsBinding {
        return SettlementDetailsBinding.inflate(layoutInflater)
    }

    private fun loadSettleDetails(isProgress: Boolean) {
        // Paging values are sent as strings. Each filter key is added only when its value is
        // non-empty, so clearing a filter removes it from the request entirely.
        val map = HashMap<String, Any>()
        map["pageNum"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        if (!TextUtils.isEmpty(orderPlatform)) {
            map["orderPlatform"] = orderPlatform
        }
        if (!TextUtils.isEmpty(startTime)) {
            map["startTime"] = startTime
        }
        // orderId is taken from the search field whenever the field has any text, regardless of
        // the dialog filters.
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.etSearch).text)) {
            map["orderId"] = getTextTrimmed(findViewById<EditText>(R.id.etSearch))
        }
        if (!TextUtils.isEmpty(endTime)) {
            map["endTime"] = endTime
        }
        RequestClient.getInstance().settleDetails(map).subscribe(object :
            ProgressSubscriber<CommonListBean<SettleDetailsBean>>(
                activity,
                isProgress
            ) {
            override fun onNext(objs: CommonListBean<SettleDetailsBean>) {
                mBinding.refreshLayout.clearRefreshOffsets()
                // Page 1 replaces the rows, so a new filter or a refresh discards older results;
                // later pages append.
                if (pageIndex == 1) {
                    adapterLazy.setList(objs.rows)
                } else {
                    adapterLazy.addData(objs.rows)
                }
                // The empty view reflects the whole list rather than the latest page. For example,
                // if page 3 returns no rows but pages 1 and 2 had some, the empty view stays
                // hidden.
                if (adapterLazy.data.size != 0) {
                    mBinding.layoutErr.emptyView.visibility = View.GONE
                } else {
                    mBinding.layoutErr.emptyView.visibility = View.VISIBLE
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Page 1 is never decremented. A failed load of page 3 drops pageIndex to 2, so
                // the next load-more asks for page 3 again.
                if (pageIndex > 1) pageIndex--
            }
        })
    }

    private fun loadDict() {
        // Requests the order_platform dictionary as a JSON string and parses it into DictDataBean
        // items.
        RequestClient.getInstance().dict(BodyDict("order_platform"))
            .subscribe(object : ProgressSubscriber<String>(activity, true) {
                override fun onNext(objs: String) {
                    dictList = JsonUtils.parseList(objs, DictDataBean::class.java)
                }
            })
    }

    override fun initViews() {
        setToolbarTitle("结算明细")
        mBinding.btnFilter.setOnClickListener {
            // show() is skipped when the dialog is already open.
            if (!filterDialog.isShowing) {
                filterDialog.show()
            }
        }
        // The search key restarts from page 1 with a progress indicator and returns true to
        // consume the action. Other editor actions return false.
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1
                loadSettleDetails(true)
                true
            } else {
                false
            }
        }
        adapterLazy.setOnItemChildLongClickListener(object : OnItemChildLongClickListener {
            override fun onItemChildLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                val itemInfo = adapter.data[position] as SettleDetailsBean
                // Only a long press on the settle code copies parentId. Returning false leaves the
                // event reported as unhandled.
                if (view.id == R.id.tvItemSettleCode) {
                    copyToClipboard(this@SettlementDetailsActivity, itemInfo.parentId)
                }
                return false
            }
        })
        mBinding.rvSettle.adapter = adapterLazy
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more advances the page before requesting; a failed request rolls it back.
                pageIndex++
                loadSettleDetails(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                loadSettleDetails(false)
            }
        })
        // The first page loads with a progress indicator, and the dictionary request starts after
        // it.
        loadSettleDetails(true)
        loadDict()
    }
}
