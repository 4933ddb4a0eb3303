/*
 * Shows one platform's paged search results for a keyword, with a row of sort tabs and a filter
 * panel that reports through EventBus. newInstance stores the title bean and text as arguments,
 * and initView reads them before loading the first page and wiring refresh, tabs and item clicks.
 * Every query goes through getHomeMuseByTKL, which merges the panel filters (filterList) and the
 * current tab's sort (platformSortList) into one "platformSortList" parameter. pageIndex and
 * searchId are shared across requests, and searchId is cleared whenever page 1 is loaded. A failed
 * search with type "60002" opens an AuthDialog that can lead to a Taobao login and account
 * binding.
 */
package app.search.result

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.jus.Actions
import app.base.BaseBindingFragment
import app.util.clearRefreshOffsets
import app.util.showToastWithAppContext
import app.dialog.AuthDialog
import app.ui.binding.SearchResultBinding2
import app.search.HommeCommodityAdapter
import common.util.PreferenceUtils
import app.util.ToastUtils
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.google.android.material.tabs.TabLayout
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ApiException
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.BodyTbDict
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.common.model.MessageEvent
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.search.SearchResultActivity
import com.torlatec.jus.tabmain.home.search.model.PlatformSearchSortList
import com.torlatec.jus.tabmain.home.search.model.SearchTitleBean
import com.torlatec.jus.tabmain.home.search.model.SortListItemBean
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class SearchResultFragment : BaseBindingFragment<SearchResultBinding2>() {
    companion object {
        @JvmStatic
        fun newInstance(t: SearchTitleBean, searchText: String): SearchResultFragment {
            return SearchResultFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("title", t)
                    putString("text", searchText)
                }
            }
        }
    }

    private var searchTitle: SearchTitleBean? = null
    private var loginDialog: AuthDialog? = null
    private var keyword = ""
    /**
     * Holds the id the server returns with each page so later pages of the same query send it
     * back; it stays empty until the first response.
     */
    private var searchId = ""
    private val adapter by lazy { HommeCommodityAdapter() }
    private var tabIndex = 0
    private var extraText = ""
    /**
     * Holds the sort chosen by the current tab; the tab handlers clear it and add one entry each
     * time.
     */
    private var platformSortList: MutableList<PlatformSearchSortList> = ArrayList()
    /**
     * Holds the price-range style filters from the last matching MessageEvent; the tabs never
     * touch it.
     */
    private var filterList: MutableList<PlatformSearchSortList> = ArrayList()
    /**
     * Scratch list rebuilt on every request as filterList followed by platformSortList.
     */
    private var list: MutableList<PlatformSearchSortList> = ArrayList()
    private var extraValue = ""
    private var extraSortList: MutableList<PlatformSearchSortList> = ArrayList()
    /**
     * Extra request parameters merged into params only when the combined list is non-empty.
     */
    private var map: HashMap<String, Any> = HashMap()

    override fun createBinding(): SearchResultBinding2 {
        return SearchResultBinding2.inflate(layoutInflater)
    }

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // Relies on the arguments set by newInstance; a missing "title" fails the cast here.
        searchTitle = arguments?.getSerializable("title") as SearchTitleBean
        keyword = arguments?.getString("text").toString()

        // The first page loads before any tab is added, so it carries no sort unless a filter
        // already exists.
        getHomeMuseByTKL()

        requireBinding().refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to page 1 also makes getHomeMuseByTKL drop searchId, so a refresh
                // starts a new query.
                pageIndex = 1
                getHomeMuseByTKL()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // If this page fails, onError decrements pageIndex again, so the next load-more
                // retries the same page.
                pageIndex++
                getHomeMuseByTKL()
            }
        })
        requireBinding().includeLayout.stvFinish.setOnClickListener {
            activity?.finish()
        }
        requireBinding().filterView.setOnClickListener {
            (activity as SearchResultActivity).refreshRankList()
        }
        // A null sortList compares false here, so the sort row stays visible but gets no tabs.
        if (searchTitle?.sortList?.isEmpty() == true)
            requireBinding().sortLayout.visibility = View.GONE
        else
            requireBinding().sortLayout.visibility = View.VISIBLE
        // Tabs are added in sortList order, so each tab position equals its index in sortList,
        // which the listeners use to look up the bean.
        searchTitle?.sortList?.forEachIndexed { tabIndex, bean ->
            requireBinding().tabLayout.addTab(requireBinding().tabLayout.newTab())
            requireBinding().tabLayout.getTabAt(tabIndex)
                ?.setCustomView(createTabView(tabIndex, bean.title.toString(), bean.sortList))
        }
        requireBinding().tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
                // Reselecting always reloads from page 1; only multi-option tabs change their
                // sort.
                p0!!.customView?.let {
                    val mTvTitle = it.findViewById<TextView>(R.id.text)
                    val ivSearch = it.findViewById<ImageView>(R.id.ivSearch)
                    mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_red))
                    platformSortList.clear()
                    searchTitle!!.sortList!![p0.position].let { bean ->
                        // Reselecting a tab with several sort options toggles between them
                        if (bean.type == "2" && bean.sortList!!.isNotEmpty() && bean.sortList!!.size > 1) {
                            // Flips selectType between 1 and 2. For example, 1 becomes 2 with the
                            // down icon, and the entry whose subType is "2" supplies sortStr. Any
                            // other value is left as it is.
                            if (bean.selectType == 1) {
                                bean.selectType = 2
                                ivSearch.setImageResource(R.mipmap.icon_search_filter_down)
                            } else if (bean.selectType == 2) {
                                bean.selectType = 1
                                ivSearch.setImageResource(R.mipmap.icon_search_filter_up)
                            }
                            // The first call throws if no sub-entry has a subType equal to the
                            // current selectType.
                            val selectBean = bean.sortList?.first { it.subType == bean.selectType.toString() }!!
                            platformSortList.add(
                                PlatformSearchSortList(
                                    selectBean.sortStr!!,
                                    bean.type!!
                                )
                            )

                            map["platformSortList"] = platformSortList
                            pageIndex = 1
                            getHomeMuseByTKL()
                            // Returns so the single-sort path below does not add a second entry.
                            return
                        }
                        // A tab with zero or one sub-option always sends its own sortStr and keeps
                        // selectType at 0.
                        bean.selectType = 0
                        platformSortList.add(PlatformSearchSortList(bean.sortStr!!, bean.type!!))
                        map["platformSortList"] = platformSortList
                        pageIndex = 1
                        getHomeMuseByTKL()
                    }
                }

            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                tabIndex = p0!!.position
                p0.customView?.let {
                    val mTvTitle = it.findViewById<TextView>(R.id.text)
                    val ivSearch = it.findViewById<ImageView>(R.id.ivSearch)
                    mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_red))
                    platformSortList.clear()
                    val sortListBean = searchTitle!!.sortList!![p0.position]
                    sortListBean.let { bean ->
                        if (bean.type == "2" && bean.sortList!!.isNotEmpty() && bean.sortList!!.size > 1) {
                            sortListBean.selectType = 1
                            val selectBean = bean.sortList?.first { it.subType == "1" }!!
                            platformSortList.add(
                                PlatformSearchSortList(
                                    selectBean.sortStr!!,
                                    bean.type!!
                                )
                            )

                            map["platformSortList"] = platformSortList
                            ivSearch.setImageResource(R.mipmap.icon_search_filter_up)
                            pageIndex = 1
                            getHomeMuseByTKL()
                            return
                        }
                        // The plain icon marks a tab that has no direction to toggle.
                        sortListBean.selectType = 0
                        ivSearch.setImageResource(R.mipmap.icon_search_filter_normal)
                        platformSortList.add(PlatformSearchSortList(sortListBean.sortStr!!, sortListBean.type!!))
                        map["platformSortList"] = platformSortList
                        pageIndex = 1
                        getHomeMuseByTKL()
                    }
                }
            }

            // Only the look of the tab is reset. The bean's selectType stays until the tab is
            // selected again and onTabSelected overwrites it.
            override fun onTabUnselected(p0: TabLayout.Tab?) {
                p0!!.customView?.let {
                    val mTvTitle = it.findViewById<TextView>(R.id.text)
                    val ivSearch = it.findViewById<ImageView>(R.id.ivSearch)
                    mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                    ivSearch.setImageResource(R.mipmap.icon_search_filter_normal)
                }
            }
        })
        requireBinding().recyclerView.adapter = adapter
        // Opens the detail screen with the clicked row's goodsId, platform and shareUrl; rows are
        // cast to PlatformBean.
        adapter.setOnItemClickListener { adapter, view, position ->
            val resultModel: PlatformBean = adapter.getItem(position) as PlatformBean
            CommodityDetailActivity.start(
                mContext,
                resultModel.goodsId, resultModel.platform, resultModel.shareUrl
            )
        }
    }

    private fun getHomeMuseByTKL() {
        // Page 1 means a new or changed query, so the paging token from the previous one must not
        // be sent.
        if (pageIndex == 1)
            searchId = ""
        // List is refilled from scratch so entries from earlier calls never pile up. Example: one
        // price filter plus a sort tab gives two entries, with the filter first.
        list.clear()
        val params = HashMap<String, Any>()
        params.put("pageNum", pageIndex.toString() + "")
        params.put("pageSize", pageSize.toString() + "")
        params["platform"] = searchTitle!!.platform.toString() + ""
        params["keyword"] = keyword
        if (!TextUtils.isEmpty(searchId))
            params["searchId"] = searchId
        if (filterList.isNotEmpty())
            list.addAll(filterList)
        if (platformSortList.isNotEmpty())
            list.addAll(platformSortList)
        // With no filter and no sort, the "platformSortList" key is left out of params entirely.
        if (list.isNotEmpty()) {
            map["platformSortList"] = list
            params.putAll(map)
        }
        val observable = RequestClient.getInstance().search(params)

        observable.subscribe(object : ProgressSubscriber<CommonListBean<PlatformBean>>(mContext, true) {
            override fun onNext(o: CommonListBean<PlatformBean>) {
                requireBinding().refreshLayout.clearRefreshOffsets()
                // A missing searchId becomes empty, so the next page is sent without one.
                searchId = o.searchId ?: ""
                // Page 1 replaces the adapter contents and later pages append to them.
                if (pageIndex == 1)
                    adapter.setList(o.rows)
                else
                    adapter.addData(o.rows)
                // The empty view follows the adapter's total rows, not just this response, so an
                // empty later page keeps the view hidden.
                if (adapter.data.size == 0)
                    requireBinding().includeLayout.emptyView.visibility = View.VISIBLE
                else
                    requireBinding().includeLayout.emptyView.visibility = View.GONE
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Rolls back the increment made by onLoadMore; page 1 is never decremented.
                if (pageIndex > 1) pageIndex--
                requireBinding().refreshLayout.clearRefreshOffsets()
                //这里需要判断状态码 如果是60002 就弹授权框
                if (e is ApiException) {
                    val apiException = e
                    val type = apiException.type
                    // Only type "60002" is handled here; any other error gets only the handling in
                    // super.onError.
                    when (type) {
                        "60002" -> {
                            //需要淘宝
                            loginDialog = AuthDialog(mContext, type
                            ) {
                                // Without a stored user token the user is sent to the app login.
                                // Otherwise the Taobao login opens, and on success its topAuthCode
                                // is passed to bindTaobaoAccount.
                                val token = PreferenceUtils.getString("user_token")
                                if (token.isEmpty())
                                    navigateToLogin()
                                else {
                                    val alibcLogin = AlibcLogin.getInstance()
                                    alibcLogin.showLogin(object : AlibcLoginCallback {
                                        override fun onSuccess(p0: Int, p1: String?, p2: String?) {
                                            val session = AlibcLogin.getInstance().session
                                            if (!TextUtils.isEmpty(session.topAuthCode)) {
                                                bindTaobaoAccount(session.topAuthCode)
                                            } else {
                                                ToastUtils.show("未获取到淘宝授权参数")
                                            }
                                        }

                                        override fun onFailure(p0: Int, p1: String) {

                                        }

                                    })
                                    // Dismisses the dialog right after the login screen is
                                    // requested, without waiting for the callback.
                                    loginDialog?.dismiss()
                                }
                            }
                            if (!loginDialog!!.isShowing) {
                                loginDialog!!.show()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Sends the Taobao auth code to the server wrapped in BodyTbDict, and toasts once the bind
     * succeeds; failures get only ProgressSubscriber's own handling.
     */
    private fun bindTaobaoAccount(tbToken: String) {
        val params = BodyTbDict(tbToken)
        val observable = RequestClient.getInstance().tbBind(params)
        observable.subscribe(object : ProgressSubscriber<Any>(mContext, false) {
            override fun onNext(o: Any) {
                showToastWithAppContext("授权成功")
            }
        })
    }

    /**
     * Inflates one tab view and shows the arrow only when the entry has sub-options; the listeners
     * later swap its icon.
     */
    private fun createTabView(tabIndex: Int, str: String, value: List<SortListItemBean>?): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_search, null)
        val mTvTitle = view.findViewById<TextView>(R.id.text) as TextView
        val ivSearch = view.findViewById<ImageView>(R.id.ivSearch) as ImageView
        mTvTitle.text = str
        ivSearch.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initView, which checks isRegistered so that a second
        // initView does not register twice.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it changes views and starts a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: MessageEvent) {
        // Ignores events for other actions or other platforms, so each platform's fragment reacts
        // only to its own filter panel.
        if (message.type == Actions.ACTION_SEARCH) {
            if (message.platform == searchTitle?.platform) {
                // Each matching event replaces the previous filters rather than adding to them.
                filterList.clear()
                if (message.isReset) {
                    // A reset shows the neutral colour and reloads page 1 with only the tab sort.
                    requireBinding().tvFilter.setTextColor(Color.parseColor("#333333"))
                    pageIndex = 1
                    getHomeMuseByTKL()
                } else {
                    // Starts neutral and turns red once any entry adds a filter. Example: for one
                    // entry with min "10" and no max plus one entry with neither, a single filter
                    // is added and the text ends up red.
                    requireBinding().tvFilter.setTextColor(Color.parseColor("#333333"))
                    message.list.forEach {
                        // An entry with neither min nor max adds no filter.
                        if (TextUtils.isEmpty(it["min"]) && TextUtils.isEmpty(it["max"])) {
                            return@forEach
                        }
                        requireBinding().tvFilter.setTextColor(Color.parseColor("#FF0309"))
                        // sortStr and type must be present in each map, while min or max may be
                        // null.
                        filterList.add(PlatformSearchSortList(it["sortStr"]!!, it["type"]!!, it["min"], it["max"]))
                    }
                    pageIndex = 1
                    getHomeMuseByTKL()
                }
            }
        }
    }

}
