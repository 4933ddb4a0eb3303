package com.torlatec.jus.tabmain.home.search

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import app.shop.core.EventConstants
import app.shop.core.common.ext.showToastWithContext
import app.shop.core.common.ext.setThrottledClicks
import app.ui.binding.SearchResultBinding
import app.home.adapter.TitledPagerAdapter
import app.search.result.SearchResultFragment
import app.search.PriceRangeAdapter
import i.i.a.i_2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import p.b.a.c_2

class SearchResultActivity : MyBaseVBActivity<SearchResultBinding>() {

    private var searchText: String = ""

    private var rankList: MutableList<SortRankListBean> = mutableListOf()

    private val sortAdapter by lazy { PriceRangeAdapter() }

    private var sortParamList: MutableList<Map<String, String>> = mutableListOf()
    private var sortParams: MutableMap<String, String>? = null

    private var searchTitles: List<SearchTitleBean>? = null

    private var filterExpanded: Boolean = true

    private var selectedPosition: Int = 0


    companion object {
        /**
         * A null searchPosition is stored as a null extra, and reading it with getIntExtra gives
         * the default 0, so no tab is preselected.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageWrap: EventMessage) {
        // A login refresh fetches the platform titles again, rebuilding the tabs and pages.
        if (messageWrap.type == "action_refresh_login") {
            requestSortTitles()
        }
    }

    override fun createBinding(): SearchResultBinding {
        return SearchResultBinding.inflate(layoutInflater)
    }

    override fun initViews() {

        i_2.Y2(this).C2(true).P0()

        binding3.rankList.adapter = sortAdapter
        binding3.searchText.setText(intent.getStringExtra("searchText"))

        binding3.backButton.setOnClickListener { finish() }

        // Locked closed, the filter drawer cannot be opened by a swipe; it opens only through
        // refreshRankList.
        binding3.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        setThrottledClicks(binding3.tvResultSearch) {

            if (it.id == R.id.tvResultSearch) {

                // An empty search text is refused with a toast and no request is made.
                if (binding3.searchText.isSearchInputEmpty()) {
                    showToastWithContext("搜索商品不能为空")
                } else {
                    requestSortTitles()

                }
            }
        }

        binding3.cancelButton.setOnClickListener {
            sortAdapter.clearInputs()
            // The ranges shown are reset by blanking min and max on the selected platform's rank
            // entries, and the search event is still sent with the last confirmed sortParamList
            // and a true flag.
            val sortList = searchTitles?.get(selectedPosition)?.rankList
            sortAdapter.getRangeValues()
            sortList?.forEach {
                it.min = ""
                it.max = ""
            }
            c_2.f().q(
                MessageEvent(
                    EventConstants.ACTION_SEARCH,
                    binding3.searchText.text.toString(),
                    searchTitles?.get(selectedPosition)?.platform,
                    sortParamList,
                    true
                )
            )

        }

        binding3.sureButton.setOnClickListener {
            val sortList = searchTitles?.get(selectedPosition)?.rankList
            val values = sortAdapter.getRangeValues()
            // Clearing sortParams only empties the last map built before; that map is also the
            // last element of sortParamList, which is cleared on the next line anyway.
            sortParams?.clear()
            sortParamList.clear()
            // One map per rank entry, in rank order, so sortParamList lines up index for index
            // with the adapter's range values; min and max are only put in when non-empty, while
            // the entry itself always keeps the typed values.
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
                it.min = values?.get(index)?.first ?: ""
                it.max = values?.get(index)?.second ?: ""
                sortParamList.add(sortParams!!)
            }
            c_2.f().q(
                MessageEvent(
                    EventConstants.ACTION_SEARCH,
                    binding3.searchText.text.toString(),
                    searchTitles?.get(selectedPosition)?.platform,
                    sortParamList,
                    false
                )
            )
            binding3.drawerLayout.h()
        }

        binding3.tabLayout.setOnTabSelectedListener(object : TabLayout.d_2 {
            override fun c(tab: TabLayout.g_2?) {
                val view = tab!!.f() ?: return
                val labelTv = view.findViewById<TextView>(R.id.labelTv)
                val ivView = view.findViewById<ImageView>(R.id.ivView)
                labelTv.setTextColor(e.l.d.d_2.e(mContext, R.color.text_ys_black))
                ivView.visibility = View.INVISIBLE
            }

            override fun a(tab: TabLayout.g_2?) {
                val view = tab!!.f() ?: return
                val ivView = view.findViewById<ImageView>(R.id.ivView)
                // Reselecting the tab already at selectedPosition flips the filter arrow and
                // filterExpanded; reselecting any other tab only moves selectedPosition.
                if (selectedPosition == tab.i()) {
                    if (filterExpanded) {
                        ivView.setImageResource(R.mipmap.icon_search_filter_down)

                    } else {
                        ivView.setImageResource(R.mipmap.icon_search_filter_up)
                    }
                    filterExpanded = !filterExpanded
                } else {
                    selectedPosition = tab.i()
                }

            }

            // selectedPosition is set before the custom view check, so it stays in step with the
            // tab even when no custom view has been attached yet.
            override fun b(tab: TabLayout.g_2?) {
                selectedPosition = tab!!.i()
                val view = tab.f() ?: return
                val labelTv = view.findViewById<TextView>(R.id.labelTv)
                val ivView = view.findViewById<ImageView>(R.id.ivView)
                ivView.visibility = View.VISIBLE
                labelTv.setTextColor(e.l.d.d_2.e(mContext, R.color.text_ys_red))

            }

        })

        requestSortTitles()


    }

    private fun requestSortTitles() {
        RequestClient.getInstance().sortV2()
            .b(object : ProgressSubscriber<List<SearchTitleBean>>(mContext, true) {
                override fun onNext(searchTitleBean: List<SearchTitleBean>) {
                    this@SearchResultActivity.searchTitles = searchTitleBean
                    // Up to four platforms fit in fixed mode; five or more make the strip
                    // scrollable so titles are not squeezed.
                    if (searchTitleBean.size > 4) {
                        binding3.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                    } else {
                        binding3.tabLayout.tabMode = TabLayout.MODE_FIXED
                    }

                    // Each fetch builds a new adapter and fragment set, so a search or a login
                    // refresh rebuilds every page with the current search text.
                    val adapter = TitledPagerAdapter<Fragment>(
                        supportFragmentManager,
                        buildFragments(searchTitleBean), ArrayList()
                    )
                    binding3.viewPager.setAdapter(adapter)
                    binding3.tabLayout.setupWithViewPager(binding3.viewPager)

                    // Custom views are attached only after setupWithViewPager, because that call
                    // recreates the tabs and would drop views set earlier; a null platformName
                    // throws at the !!.
                    for (i in searchTitleBean.indices) {
                        val tab: TabLayout.g_2? = binding3.tabLayout.y(i)
                        if (tab != null) {
                            val tabTitle = searchTitleBean[i].platformName
                            tab.t(createTabItemView(i, tabTitle!!))
                        }
                    }

                    // searchPosition is one-based, so 0 or a missing extra keeps the first tab and
                    // a value of 3 selects the tab at index 2; a value past the last tab leaves
                    // tab null and the !! throws.
                    if (intent.getIntExtra("searchPosition", 0) > 0) {
                        val tab: TabLayout.g_2? = binding3.tabLayout.y(intent.getIntExtra("searchPosition", 0) - 1)
                        tab!!.p()
                    }

                }
            })
    }

    private fun buildFragments(list: List<SearchTitleBean>): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        for (item in list) {
            fragments.add(SearchResultFragment.newInstance(item, binding3.searchText.text.toString()))
        }
        return fragments
    }

    /**
     * Loads the selected platform's rank list into the range adapter and then opens the right-hand
     * drawer; searchTitles being null gives the adapter a null list.
     */
    fun refreshRankList() {
        sortAdapter.u1(searchTitles?.get(selectedPosition)?.rankList)
        binding3.drawerLayout.K(Gravity.RIGHT)
    }


    private fun createTabItemView(position: Int, tabTitle: String): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_order, null)
        val labelTv = view.findViewById<TextView>(R.id.labelTv)
        val ivView = view.findViewById<ImageView>(R.id.ivView)
        labelTv.text = tabTitle
        // Only the first tab begins highlighted, which matches the pager's starting page of 0.
        if (position == 0) {
            labelTv.setTextColor(e.l.d.d_2.e(mContext, R.color.text_ys_red))
            ivView.visibility = View.VISIBLE
        } else {
            labelTv.setTextColor(e.l.d.d_2.e(mContext, R.color.black))
            ivView.visibility = View.INVISIBLE
        }

        return view
    }


}
