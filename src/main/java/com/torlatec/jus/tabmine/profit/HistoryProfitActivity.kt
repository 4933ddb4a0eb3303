/*
 * Lists past profit records page by page, with an optional date filter chosen in a picker. The
 * "type" extra decides whether the picker works in day mode and is sent with every request.
 * loadRecords is the only path to the server: pageIndex and selectedDate decide which page and
 * date are requested, and page 1 replaces the list while higher pages append to it.
 * Pull-to-refresh and the picker's reset both clear the date filter, and tapping a row opens the
 * detail page for that row's date.
 */
package com.torlatec.jus.tabmine.profit

import android.content.Context
import android.content.Intent
import android.view.View
import app.util.clearRefreshOffsets
import app.dialog.DayPickerDialog
import app.ui.binding.ActivityHistoryProfitBinding
import tabmine.profit.adapter.ProfitHistoryAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyHistory
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.tabmine.profit.model.HistoryBean

class HistoryProfitActivity : MyBaseVBActivity<ActivityHistoryProfitBinding>() {
    private val adapter by lazy { ProfitHistoryAdapter() }
    /**
     * Set in initViews before the picker is first built; the lazy picker captures the value at
     * that time, so later changes would not reach it.
     */
    private var isDay = true

    companion object Launcher {
        fun start(context: Context, type: String) {
            val intent = Intent(context, HistoryProfitActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Remembers the date filter so load-more requests ask for the same date as the first page.
     */
    private var selectedDate = ""
    /**
     * show decides whether ProgressSubscriber displays its progress: true for the first load and
     * picker actions, false for pull gestures.
     */
    private fun loadRecords(date: String, show: Boolean) {
        RequestClient.getInstance().incomeRecords(
            BodyHistory(
                pageIndex, pageSize, date,
                intent.getStringExtra("type") ?: ""
            )
        ).subscribe(object : ProgressSubscriber<CommonListBean<HistoryBean>>(activity, show) {
            override fun onNext(objs: CommonListBean<HistoryBean>) {
                // Also called in onError, so the refresh layout is reset however the request ends.
                mBinding.refreshLayout.clearRefreshOffsets()
                if (pageIndex == 1) {
                    adapter.setList(objs.rows)
                } else {
                    adapter.addData(objs.rows)
                }
                // Checks all adapter data, not just this page's rows, so an empty later page does
                // not bring up the empty view while earlier rows are still listed.
                if (adapter.data.size == 0) {
                    mBinding.emptyLayout.rlContent.visibility = View.VISIBLE
                } else {
                    mBinding.emptyLayout.rlContent.visibility = View.GONE
                }
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                // The floor of 1 keeps a failed first-page or refresh request from dropping
                // pageIndex to 0.
                if (pageIndex > 1) {
                    pageIndex--
                }
                mBinding.refreshLayout.clearRefreshOffsets()
            }
        })
    }

    /**
     * Created on the first tap of the filter icon and reused for later taps, keeping the date last
     * chosen in the dialog.
     */
    private val picker by lazy {
        DayPickerDialog(
            this,
            isDay
        ) { view, time ->
            // confirm filters by the picked date, reset clears the filter
            when (view.id) {
                R.id.tvDialogConfirm -> {
                    // Back to page 1 so the picked date replaces the list instead of appending to
                    // it.
                    selectedDate = time
                    pageIndex = 1
                    loadRecords(time, true)
                }

                R.id.tvDialogCz -> {
                    pageIndex = 1
                    selectedDate = ""
                    loadRecords("", true)
                }
            }
        }
    }

    override fun initViews() {
        setToolbarTitle("历史概况")
        mBinding.apply {
            historyList.adapter = adapter
            // Only type "0" gives day mode; any other or missing type gives false.
            isDay = intent.getStringExtra("type") == "0"
            emptyLayout.stvFinish.setOnClickListener {
                finish()
            }
            filterImage.setOnClickListener {
                // Skips show while the dialog is already open, so a second tap does nothing.
                if (!picker.isShowing) {
                    picker.show()
                }
            }
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as HistoryBean
                // Only clicks on the row container open the detail, passing the row's date as the
                // detail page's date extra.
                if (view.id == R.id.llItemHistory) {
                    HistoryProfitDetailActivity.start(this@HistoryProfitActivity, item.date)
                }
            }
            refreshLayout.apply {
                setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        // pageIndex is rolled back in onError if this request fails, so the next
                        // load-more asks for the same page again.
                        pageIndex++
                        loadRecords(selectedDate, false)

                    }

                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        pageIndex = 1
                        // Refresh also drops any date filter, so after a pull the list shows all
                        // dates from page 1.
                        selectedDate = ""
                        loadRecords("", false)
                    }
                })
            }
        }
        // The first load has no date filter and shows the progress indicator.
        loadRecords("", true)
    }

    override fun createBinding(): ActivityHistoryProfitBinding {
        return ActivityHistoryProfitBinding.inflate(layoutInflater)
    }

}
