/*
 * Shows search results for the query passed to start, as one tab per entry returned by the sortV2
 * request, each tab backed by a SearchResultFragment built with the query text. A right-side
 * drawer lists the selected entry's rank items with min/max inputs, and its confirm and cancel
 * buttons post an ACTION_SEARCH MessageEvent over EventBus carrying the query, that entry's
 * platform and sortParamList. selectedPosition ties the tabs, the drawer contents and the posted
 * platform together, and until searchTitles loads, both buttons post a null platform. Tabs are
 * rebuilt on start, on each search click and on an "action_refresh_login" EventMessage.
 */
package com.torlatec.jus.tabmain.home.search

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.common.model.MessageEvent
import com.torlatec.jus.tabmain.home.search.model.SearchTitleBean
import com.torlatec.jus.tabmain.home.search.model.SortRankListBean
import app.jus.Actions as EventConstants
import app.util.showToastWithContext
import app.util.setThrottledClicks
import app.ui.binding.SearchResultBinding
import app.home.adapter.TitledPagerAdapter
import app.search.result.SearchResultFragment
import app.search.PriceRangeAdapter
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class SearchResultActivity : MyBaseVBActivity<SearchResultBinding>() {

    private var searchText: String = ""

    private var rankList: MutableList<SortRankListBean> = mutableListOf()

    private val sortAdapter by lazy { PriceRangeAdapter() }

    /**
     * Rebuilt by the confirm button as one map per rank item, in rank order; the cancel button
     * posts it as it stands, so it still carries the last confirmed ranges.
     */
    private var sortParamList: MutableList<Map<String, String>> = mutableListOf()
    /**
     * Points at the map most recently built in the confirm loop, which is also the last element of
     * sortParamList.
     */
    private var sortParams: MutableMap<String, String>? = null

    private var searchTitles: List<SearchTitleBean>? = null

    /**
     * Flipped each time the already-selected tab is tapped again; it picks the down or up filter
     * icon.
     */
    private var filterExpanded: Boolean = true

    /**
     * Index into searchTitles for both the drawer list and the posted platform; it starts at 0,
     * matching createTabItemView, which styles tab 0 as selected.
     */
    private var selectedPosition: Int = 0


    companion object {
        /**
         * searchPosition is one-based: a value n above 0 selects tab n-1 once titles load, while 0
         * or null leaves the first tab.
         */
        fun start(context: Context, searchText: String, searchPosition:Int?) {
            val starter = Intent(context, SearchResultActivity::class.java)
                .putExtra("searchText", searchText)
                .putExtra("searchPosition", searchPosition)
            context.startActivity(starter)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread because requestSortTitles rebuilds views; any other message type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageWrap: EventMessage) {
        if (messageWrap.type == "action_refresh_login") {
            requestSortTitles()
        }
    }

    override fun createBinding(): SearchResultBinding {
        return SearchResultBinding.inflate(layoutInflater)
    }

    override fun initViews() {

        ImmersionBar.with(this).statusBarDarkFont(true).init()

        mBinding.rankList.adapter = sortAdapter
        mBinding.searchText.setText(intent.getStringExtra("searchText"))

        mBinding.backButton.setOnClickListener { finish() }

        // Locked closed so a swipe cannot open it; the openDrawer call in refreshRankList still
        // opens it from code.
        mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        setThrottledClicks(mBinding.resultSearch) {

            // Only the search button's id triggers a reload; an empty query shows a toast instead
            // of rebuilding the tabs.
            if (it.id == R.id.tvResultSearch) {

                if (isTextEmpty(mBinding.searchText)) {
                    showToastWithContext("搜索商品不能为空")
                } else {
                    // Rebuilding is what passes the new query on, because each fragment gets the
                    // text when buildFragments runs.
                    requestSortTitles()

                }
            }
        }

        // Clears the drawer inputs and the stored min/max on the selected entry's rank items, then
        // posts with the final flag true; unlike confirm, it leaves the drawer open.
        mBinding.cancelButton.setOnClickListener {
            sortAdapter.clearInputs()
            val sortList = searchTitles?.get(selectedPosition)?.rankList
            sortAdapter.getRanges()
            sortList?.forEach {
                it.min = ""
                it.max = ""
            }
            EventBus.getDefault().post(
                MessageEvent(
                    EventConstants.ACTION_SEARCH,
                    mBinding.searchText.text.toString(),
                    searchTitles?.get(selectedPosition)?.platform,
                    sortParamList,
                    true
                )
            )

        }

        // Builds each map with sortStr and type always, and adds min or max only when that input
        // is non-empty. For example, inputs ("10", "") give {sortStr, type, min=10}. values is
        // read by the same index as sortList.
        mBinding.sureButton.setOnClickListener {
            val sortList = searchTitles?.get(selectedPosition)?.rankList
            val values = sortAdapter.getRanges()
            sortParams?.clear()
            sortParamList.clear()
            sortList?.forEachIndexed { index, it ->
                sortParams = mutableMapOf()
                sortParams?.set("sortStr", it.sortStr ?: "")
                sortParams?.set("type", it.type ?: "")
                if (!TextUtils.isEmpty(values?.get(index)?.first)) {
                    sortParams?.set("min", values?.get(index)?.first ?: "")
                }
                if (!TextUtils.isEmpty(values?.get(index)?.second)) {
                    sortParams?.set("max", values?.get(index)?.second ?: "")
                }
                // The inputs are written back to the rank items, so refreshRankList shows them
                // again when the drawer reopens.
                it.min = values?.get(index)?.first ?: ""
                it.max = values?.get(index)?.second ?: ""
                sortParamList.add(sortParams!!)
            }
            EventBus.getDefault().post(
                MessageEvent(
                    EventConstants.ACTION_SEARCH,
                    mBinding.searchText.text.toString(),
                    searchTitles?.get(selectedPosition)?.platform,
                    sortParamList,
                    false
                )
            )
            mBinding.drawerLayout.closeDrawers()
        }

        // Selected tabs show a red label with a visible icon, and unselected tabs show a black
        // label with the icon hidden.
        mBinding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab!!.customView ?: return
                val labelTv = view.findViewById<TextView>(R.id.tvLabel)
                val ivView = view.findViewById<ImageView>(R.id.ivView)
                labelTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_black))
                ivView.visibility = View.INVISIBLE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                val view = tab!!.customView ?: return
                val ivView = view.findViewById<ImageView>(R.id.ivView)
                // Tapping the current tab again only toggles the icon; otherwise it just syncs
                // selectedPosition.
                if (selectedPosition == tab.position) {
                    if (filterExpanded) {
                        ivView.setImageResource(R.mipmap.icon_search_filter_down)

                    } else {
                        ivView.setImageResource(R.mipmap.icon_search_filter_up)
                    }
                    filterExpanded = !filterExpanded
                } else {
                    selectedPosition = tab.position
                }

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Set before the customView check, so selectedPosition follows tabs even when they
                // have no custom view.
                selectedPosition = tab!!.position
                val view = tab.customView ?: return
                val labelTv = view.findViewById<TextView>(R.id.tvLabel)
                val ivView = view.findViewById<ImageView>(R.id.ivView)
                ivView.visibility = View.VISIBLE
                labelTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_red))

            }

        })

        requestSortTitles()


    }

    /**
     * Each success replaces the adapter and fragments. More than 4 entries make the tabs
     * scrollable (5 entries scroll, 4 stay fixed). setupWithViewPager recreates the tabs, so the
     * custom views are attached afterwards by index.
     */
    private fun requestSortTitles() {
        RequestClient.getInstance().sortV2()
            .subscribe(object : ProgressSubscriber<List<SearchTitleBean>>(mContext, true) {
                override fun onNext(searchTitleBean: List<SearchTitleBean>) {
                    this@SearchResultActivity.searchTitles = searchTitleBean
                    if (searchTitleBean.size > 4) {
                        mBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                    } else {
                        mBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
                    }

                    val adapter = TitledPagerAdapter(
                        supportFragmentManager,
                        buildFragments(searchTitleBean), ArrayList()
                    )
                    mBinding.viewPager.setAdapter(adapter)
                    mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)

                    for (i in searchTitleBean.indices) {
                        val tab: TabLayout.Tab? = mBinding.tabLayout.getTabAt(i)
                        if (tab != null) {
                            val tabTitle = searchTitleBean[i].platformName
                            // platformName must be non-null for every entry, or the !! throws.
                            tab.setCustomView(createTabItemView(i, tabTitle!!))
                        }
                    }

                    // For example, searchPosition 2 selects tab index 1. This runs on every
                    // reload, so a later refresh selects the same tab again.
                    if (intent.getIntExtra("searchPosition", 0) > 0) {
                        val tab: TabLayout.Tab? = mBinding.tabLayout.getTabAt(intent.getIntExtra("searchPosition", 0) - 1)
                        tab!!.select()
                    }

                }
            })
    }

    /**
     * One fragment per entry, in the same order as the tabs, so the tab index equals the fragment
     * index.
     */
    private fun buildFragments(list: List<SearchTitleBean>): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        for (item in list) {
            fragments.add(SearchResultFragment.newInstance(item, mBinding.searchText.text.toString()))
        }
        return fragments
    }

    fun refreshRankList() {
        // Passes null when titles have not loaded. The items carry any min/max stored by the
        // confirm button.
        sortAdapter.setList(searchTitles?.get(selectedPosition)?.rankList)
        mBinding.drawerLayout.openDrawer(Gravity.RIGHT)
    }


    /**
     * The tab at position 0 gets the selected styling because it is the tab selected right after
     * setupWithViewPager.
     */
    private fun createTabItemView(position: Int, tabTitle: String): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_order, null)
        val labelTv = view.findViewById<TextView>(R.id.tvLabel)
        val ivView = view.findViewById<ImageView>(R.id.ivView)
        labelTv.text = tabTitle
        if (position == 0) {
            labelTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_red))
            ivView.visibility = View.VISIBLE
        } else {
            labelTv.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            ivView.visibility = View.INVISIBLE
        }

        return view
    }


}
