/*
 * Shows the user's fans as a paged list, with a stats header, keyword search, a date-and-platform
 * filter dialog and a link to an agreement page. The page number, page size, filter dates,
 * platform, keyword and fan type are shared state. Every list request sends all of them, so
 * load-more keeps whatever filter and search are active. Each new query resets the page to 1
 * before requesting, and that is what makes the response replace the list instead of appending to
 * it. initViews wires every listener first and then starts the stats and first-page requests.
 */
package com.torlatec.jus.tabmine.fans

import android.view.View
import android.view.inputmethod.EditorInfo
import app.dialog.FansFilterDialog
import app.ui.binding.ActivityFansBinding
import app.util.clearRefreshOffsets
import app.util.setThrottledClicks
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import com.torlatec.jus.common.model.BodyFansList
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.tabmine.fans.model.FansBean
import com.torlatec.jus.tabmine.fans.model.FansStatBean
import com.torlatec.jus.tabmine.invitfriends.InviteFriendsActivity
import fans.adapter.FansAdapter
import common.util.ScreenUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.json.JSONException
import org.json.JSONObject

class FansActivity : MyBaseVBActivity<ActivityFansBinding>() {


    override fun createBinding(): ActivityFansBinding {
        return ActivityFansBinding.inflate(layoutInflater)
    }

    private val fansAdapter by lazy { FansAdapter() }

    /**
     * Query state sent with every list request and kept across pages until a new search or filter
     * overwrites it.
     */
    private var startTime = ""
    private var endTime = ""
    private var platform = ""
    private var keyword = ""
    /**
     * Nothing in this file changes the fan type, so every request sends "1".
     */
    private var fansType = "1"
    /**
     * Created lazily on first use. Its callback stores the chosen range and platform, then
     * requests page 1 so the old rows are replaced.
     */
    private val filterDialog by lazy {
        FansFilterDialog(this) { start, end, plat ->
            startTime = start
            endTime = end
            platform = plat
            pageIndex = 1
            requestFansList(true)
        }
    }

    /**
     * Fills the stats header, showing "0" for any missing count and an empty time when updateTime
     * is null.
     */
    private fun loadFansStat() {
        RequestClient.getInstance().myFansStat().subscribe(object :
            ProgressSubscriber<FansStatBean>(activity, true) {
            override fun onNext(responseBean: FansStatBean) {
                mBinding.apply {
                        tvTotalFans.text = responseBean.totalFans ?: "0"
                        tvValidFans.text = responseBean.validFans ?: "0"
                        tvTodayFans.text = responseBean.todayFans ?: "0"
                        tvDirectFans.text = responseBean.directFans ?: "0"
                        tvUpdateTime.text = "更新时间：${responseBean.updateTime ?: ""}"
                }
            }
        })
    }

    private fun requestFansList(isShow: Boolean) {
        RequestClient.getInstance().userFansList(
            BodyFansList(
                pageIndex,
                pageSize,
                fansType,
                keyword,
                platform,
                startTime,
                endTime
            )
        )
            .subscribe(object : ProgressSubscriber<CommonListBean<FansBean>>(activity, isShow) {
                override fun onNext(responseBean: CommonListBean<FansBean>) {
                    mBinding.refreshLayout.clearRefreshOffsets()
                    // Page 1 comes from a new query or a pull-to-refresh and replaces the list;
                    // any later page is appended.
                    if (pageIndex == 1) {
                        fansAdapter.setList(responseBean.rows)
                    } else {
                        fansAdapter.addData(responseBean.rows)
                    }
                    // The empty view follows the adapter's whole data set, not this page's rows,
                    // so an empty later page leaves earlier rows visible.
                    if (fansAdapter.data.size == 0) {
                        mBinding.emptyLayout.emptyView.visibility = View.VISIBLE
                    } else {
                        mBinding.emptyLayout.emptyView.visibility = View.GONE
                    }


                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again; for example, if page 3 fails, the page drops back to 2 and the next
                    // load-more requests 3. A failed page 1 is left as is.
                    if (pageIndex > 1) pageIndex--
                }
            })
    }

    /**
     * Fetches a JSON response, reads the page address under "beanVermicelli", appends the
     * navigation height as a query parameter and opens it in the web page screen.
     */
    private fun loadAgreement() {
        RequestClient.getInstance().getAgreementList()
            .subscribe(object : ProgressSubscriber<Any>(this) {
                override fun onNext(responseBean: Any) {
                    try {
                        // The response's string form must be JSON text. If parsing fails or the
                        // key is absent, the exception is only printed and no page opens.
                        val jsonObject = JSONObject(responseBean.toString())
                        MyCommonWebPageActivity.start(
                            this@FansActivity.activity,
                            "0",
                            jsonObject.getString("beanVermicelli") +"?navHeight=${ScreenUtils.getNavHeight(this@FansActivity.activity)}"
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }


    override fun initViews() {
        setToolbarTitle("粉丝")
        mBinding.apply {
            recyclerView.adapter = fansAdapter
            // Opens the detail screen with the tapped row's FansBean.
            fansAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as FansBean
                FansDetailActivity.start(this@FansActivity, item)
            }

            filterView.setOnClickListener {
                // This guard keeps a second tap from showing the same dialog instance again while
                // it is already open.
                if (!filterDialog.isShowing) {
                    filterDialog.show()
                }
            }

            // One throttled handler serves both views and picks the action by view id.
            arrayOf(
                ivMineProfit,
                tvDescribe
            ).setThrottledClicks(){
                when(it.id){
                    R.id.ivMineProfit -> {
                        launchActivity(
                            InviteFriendsActivity::class.java
                        )
                    }
                    R.id.tvDescribe ->{
                        loadAgreement()
                    }
                }
            }

            // Only the keyboard's search action runs a query and consumes the event. Any other
            // action returns false, so default handling proceeds. Submitting empty text clears the
            // keyword.
            etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.text.toString()
                    pageIndex = 1
                    requestFansList(true)
                    true
                } else {
                    false
                }
            }
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Load-more advances the page before the request; the page number is rolled
                    // back if the request fails.
                    pageIndex += 1
                    requestFansList(false)
                }

                // Pull-to-refresh restarts at page 1 with the current filters and shows no
                // progress dialog.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageIndex = 1
                    requestFansList(false)
                }
            })
        }

        // The stats and first-page requests run independently, and both start only after all
        // listeners are in place.
        loadFansStat()

        requestFansList(true)
    }
}
