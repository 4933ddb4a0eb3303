/*
 * Shows a paged product list that is filled either by a search request or by a recommend request,
 * depending on index. When a TabLayout is supplied, custom tabs let the user re-sort search
 * results. onCreate reads index and navChild from the arguments; loadData then loads the sort tabs
 * and the first page, and initView wires item clicks, pull-to-refresh, load-more and the tab
 * listener. Every load goes through fetch, which keeps a shared in-flight flag in a tag on the
 * refresh layout and sets pageIndex before the request; the subscribers clear the flag, fill the
 * adapter and end the refresh animation. A recommend error with one particular type code opens an
 * auth dialog that can run a Taobao login and bind its auth code.
 */
package app.home.products

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ApiException
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.BodyDefault
import com.torlatec.jus.common.model.BodyTbDict
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import com.torlatec.jus.tabmain.home.search.model.HomeTitleBean
import com.torlatec.jus.tabmain.home.search.model.PlatformSortList
import com.torlatec.jus.tabmain.home.search.model.SortBean
import com.torlatec.jus.tabmain.model.NavCategoryBean
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.base.BaseBindingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import app.dialog.AuthDialog
import app.ui.binding.SortTabItemBinding
import app.ui.helper.hasView
import app.util.setVisible
import common.util.PreferenceUtils
import toolkit.common.app.ext.Selectors
import app.util.ToastUtils
import app.util.setListData
import app.util.showToastWithAppContext
import app.util.finishRequest as updateEmptyState
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses supply the binding, the refresh layout and the adapter, and may override tabLayout;
 * while tabLayout stays null, sort tabs are never loaded and the tab listener is never attached.
 */
abstract class ProductListFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    open val tabLayout: TabLayout?
        get() = null
    abstract val refreshLayout: SmartRefreshLayout?
    abstract val adapter: BaseQuickAdapter<PlatformBean, out BaseViewHolder>
    private var loginDialog: AuthDialog? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Set from the arguments in onCreate; while it is null, fetchSearch and fetchRecommend return
     * without sending a request.
     */
    var navChild: HomeDataBean.NavChildDTO? = null
    /**
     * A value of 1 selects the recommend endpoint and skips the sort tabs; any other value uses
     * search with sort tabs.
     */
    var index = 0
    /**
     * Holds the sort options in tab order, so a tab's position is also the index of its SortBean;
     * the whole list is replaced each time the sort tabs load.
     */
    private var sortList = arrayListOf<SortBean>()
    /**
     * Holds at most one entry, the current sort choice, because each tab callback clears it before
     * adding.
     */
    val platformSortList = arrayListOf<PlatformSortList>()

    // 1 once the binding's root has been returned from onCreateView
    private var viewInflated = 0

    override val isInitOnActivityCreated: Boolean = false

    /**
     * Runs only for a freshly created view; for a reused binding no second tab or page request is
     * made.
     */
    override fun loadData() {
        if (viewInflated == 0) {
            loadSortTabs()
            fetch(true)
        }
    }

    override fun initView() {
        // Same guard as loadData, so listeners are registered once per binding rather than on
        // every view creation.
        if (viewInflated != 0) return
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as PlatformBean
            CommodityDetailActivity.start(mContext, bean.goodsId, bean.platform, bean.shareUrl)
        }
        refreshLayout?.apply {
            setOnRefreshListener { fetch(true) }
            setOnLoadMoreListener { fetch(false) }
        }
        setupTabs()
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            index = getInt("index", 0)
            // A NavCategoryBean under args.param takes precedence and is unwrapped; otherwise the
            // children entry is used if it is a NavChildDTO, and anything else leaves navChild
            // null.
            val serializable = getSerializable("args.param")
            navChild =
                if (serializable is NavCategoryBean) serializable.unwrap()
                else getSerializable("children") as? HomeDataBean.NavChildDTO
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When a binding already exists, its root is returned again and viewInflated is set, which
        // makes loadData and initView skip their setup; without a binding, the base class builds
        // the view.
        val binding = binding ?: return super.onCreateView(inflater, container, savedInstanceState)
        viewInflated = 1
        return binding.root
    }

    private fun setupTabs() {
        tabLayout?.apply {
            tabSelectedListener?.let { removeOnTabSelectedListener(it) }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    val customView = tab!!.customView ?: return
                    val tvTitle = customView.findViewById<TextView>(R.id.tvTitle)
                    val ivSearch = customView.findViewById<ImageView>(R.id.ivSearch)
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_red))
                    val bean = sortList.getOrNull(tab.position) ?: return
                    platformSortList.clear()
                    // Only type "2" beans with at least two sub-sorts act as direction toggles;
                    // every other bean sends its own sortStr with selectType 0.
                    if (bean.type == "2") {
                        val list = bean.sortList
                        if (!list.isNullOrEmpty() && list.size > 1) {
                            // Reselecting a toggle tab flips the direction: for example,
                            // selectType 1 becomes 2, the down icon shows, and the entry whose
                            // subType is "2" supplies sortStr.
                            when (bean.selectType) {
                                1 -> {
                                    bean.selectType = 2
                                    ivSearch.setImageResource(R.mipmap.icon_search_filter_down)
                                }

                                else -> {
                                    bean.selectType = 1
                                    ivSearch.setImageResource(R.mipmap.icon_search_filter_up)
                                }
                            }
                            // The subtype matching the new direction must exist in the list,
                            // otherwise first throws; after the when, selectType is always 1 or 2,
                            // since any value other than 1 becomes 1.
                            list.first { it.subType == bean.selectType.toString() }.apply {
                                platformSortList.add(PlatformSortList(sortStr, bean.type))
                                // fetch(true, true) restarts from the first page with reset set.
                                fetch(true, true)
                            }
                            return
                        }
                    }

                    bean.selectType = 0
                    platformSortList.add(PlatformSortList(bean.sortStr, bean.type))
                    fetch(true, true)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val customView = tab!!.customView ?: return
                    val tvTitle = customView.findViewById<TextView>(R.id.tvTitle)
                    val ivSearch = customView.findViewById<ImageView>(R.id.ivSearch)
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_red))
                    val bean = sortList.getOrNull(tab.position) ?: return
                    platformSortList.clear()
                    if (bean.type == "2") {
                        val list = bean.sortList
                        if (!list.isNullOrEmpty() && list.size > 1) {
                            bean.selectType = 1
                            // A newly selected toggle tab always starts on the subType "1" entry
                            // with the up icon, whatever direction it had before.
                            list.first { it.subType == "1" }.apply {
                                platformSortList.add(PlatformSortList(sortStr, bean.type))
                                ivSearch.setImageResource(R.mipmap.icon_search_filter_up)
                                fetch(true, true)
                            }
                            return
                        }
                    }
                    bean.selectType = 0

                    ivSearch.setImageResource(R.mipmap.icon_search_filter_normal)
                    platformSortList.add(PlatformSortList(bean.sortStr, bean.type))
                    fetch(true, true)
                }

                // Only restores the title colour and the neutral icon; the bean's selectType is
                // left as it is and is overwritten the next time the tab is selected.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val customView = tab!!.customView ?: return
                    val tvTitle = customView.findViewById<TextView>(R.id.tvTitle)
                    val ivSearch = customView.findViewById<ImageView>(R.id.ivSearch)
                    val textColor = ContextCompat.getColor(mContext, R.color.black)
                    tvTitle.setTextColor(textColor)
                    ivSearch.setImageResource(R.mipmap.icon_search_filter_normal)
                }
            })
        }
    }


    fun loadSortTabs() {
        val tabs = tabLayout
        // Recommend lists (index 1) and fragments without a TabLayout get no sort tabs.
        if (tabs != null && index != 1) {
            RequestClient.getInstance().sortDefaultv2(BodyDefault(navChild?.platform.orEmpty()))
                .subscribe(object : ProgressSubscriber<List<HomeTitleBean>>(mContext, false) {
                    override fun onNext(t: List<HomeTitleBean>) {
                        // The response may arrive after the view is gone, so both hasView and a
                        // fresh read of tabLayout are checked before touching any views.
                        if (!hasView()) return
                        val view = tabLayout ?: return
                        // Only the first title bean with a non-empty sortList is used; when none
                        // has one, sortList ends up empty and the tab layout is hidden.
                        val sorts = t.firstOrNull { it.sortList.isNotEmpty() }?.sortList
                        sortList.clear()
                        sorts?.let { sortList.addAll(it) }
                        view.setVisible(!sorts.isNullOrEmpty())
                        val inflater = layoutInflater
                        sorts?.forEachIndexed { index, bean ->
                            val itemBinding = SortTabItemBinding.inflate(inflater, view, false)
                            itemBinding.tvTitle.text = bean.title
                            val ivSearch = itemBinding.ivSearch
                            // The arrow icon is shown only for sorts that have sub-sorts.
                            ivSearch.setVisible(!bean.sortList.isNullOrEmpty())
                            // The tab is added before its custom view is set, so if addTab selects
                            // it (the first tab in an empty layout), the selection callback sees a
                            // null customView and returns without fetching.
                            view.newTab().also { view.addTab(it) }.setCustomView(itemBinding.root)
                        }
                    }

                    // Overridden without calling super, so a failed request leaves the existing
                    // tabs and sortList as they were.
                    override fun onError(e: Throwable) {}
                })
        }
    }

    fun fetch(refresh: Boolean, reset: Boolean = false) {
        // A call made while a request is in flight is dropped; the flag is cleared only in the
        // subscribers' onNext or onError.
        if (swapRequesting(true)) return
        // Selectors.select is given refresh, page 1 and the next page; the error handlers step
        // pageIndex back when it is above 1, undoing a load-more advance.
        pageIndex = Selectors.select(refresh, 1, pageIndex + 1)
        if (1 == index) fetchRecommend(reset) else fetchSearch(reset)
    }

    /**
     * Paging values are sent as strings. subType 1, 2 or 3 adds exactly one filter key, and any
     * other subType sends only paging and platform; for example, page 2 of a subType 3 list sends
     * pageNum "2", pageSize, platform and catIds.
     */
    private fun fetchSearch(reset: Boolean) {
        val navChild = navChild ?: return
        HashMap<String, Any?>().apply {
            put("pageNum", "$pageIndex")
            put("pageSize", "$pageSize")
            put("platform", navChild.platform)
            when (navChild.subType) {
                1 -> put("keyword", navChild.keyWord)
                2 -> put("materialIds", navChild.materialIds)
                3 -> put("catIds", navChild.catIds)
            }
            // The sort entry is left out until a tab callback has stored one.
            if (platformSortList.isNotEmpty()) {
                put("platformSortList", platformSortList)
            }
        }.let {
            RequestClient.getInstance().search(it)
        }.subscribe(SearchSubscriber(reset, this, context))
    }

    /**
     * Unlike search, this always sends type "0" and never sends platformSortList, so the sort tabs
     * have no effect on recommend lists.
     */
    private fun fetchRecommend(reset: Boolean) {
        val navChild = navChild ?: return
        HashMap<String, String?>().apply {
            put("pageNum", "$pageIndex")
            put("pageSize", "$pageSize")
            put("type", "0")
            put("platform", navChild.platform)
            when (navChild.subType) {
                1 -> put("keyword", navChild.keyWord)
                2 -> put("materialIds", navChild.materialIds)
                3 -> put("catIds", navChild.catIds)
            }
        }.let {
            RequestClient.getInstance().recommend(it)
        }.subscribe(RecommendSubscriber(reset, this, context))
    }


    /**
     * Each call builds a new dialog and replaces the stored reference. Its action sends a user
     * with no stored user_token to login; with a token, it starts the Taobao login and dismisses
     * the dialog.
     */
    private fun showLoginDialog(type: String) {
        loginDialog = AuthDialog(mContext, type) {
            if (PreferenceUtils.getString("user_token").isEmpty()) {
                navigateToLogin()
            } else {
                AlibcLogin.getInstance().showLogin(TaobaoLoginCallback(this))
                loginDialog?.dismiss()
            }
        }
        loginDialog?.takeIf { !it.isShowing }?.show()
    }

    // Returns whether a request was already running, then stores the new flag on the refresh layout
    private fun swapRequesting(newRequesting: Boolean): Boolean {
        // With no view or no refresh layout, the flag is never stored, so this returns false and
        // fetch is never blocked.
        val tag = view != null && refreshLayout?.getTag(R.id.tag_http_requesting) == true
        if (view != null) {
            refreshLayout?.setTag(R.id.tag_http_requesting, newRequesting)
        }
        return tag
    }

    private fun logout3() {
        AlibcLogin.getInstance().logout(EmptyLoginCallback())
    }

    private class EmptyLoginCallback : AlibcLoginCallback {
        override fun onFailure(code: Int, msg: String?) {}
        override fun onSuccess(code: Int, topAuthCode: String?, msg: String?) {}
    }

    /**
     * On success, the Taobao session is logged out and the recommend list is reloaded by calling
     * fetchRecommend directly, which skips fetch's in-flight check and keeps the current
     * pageIndex; on failure, the session is logged out as well.
     */
    private fun bindTaobao(topAuthCode: String) {
        RequestClient.getInstance().tbBind(BodyTbDict(topAuthCode))
            .subscribe(object : ProgressSubscriber<Any>(mContext, false) {
                override fun onNext(t: Any) {
                    showToastWithAppContext("授权成功")
                    logout3()
                    fetchRecommend(true)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    logout3()
                }
            })
    }

    /**
     * Holds the fragment so that a successful login can bind its code; onSuccess ignores its
     * topAuthCode argument and reads the code from the session instead.
     */
    private class TaobaoLoginCallback(private val fragment: ProductListFragment<*>) : AlibcLoginCallback {
        override fun onFailure(code: Int, msg: String) {
            println("login fail: code = $code, msg = $msg")
        }

        override fun onSuccess(code: Int, topAuthCode: String?, msg: String?) {
            val session = AlibcLogin.getInstance().session
            if (!TextUtils.isEmpty(session.topAuthCode)) {
                val topAuthCode = session.topAuthCode
                fragment.bindTaobao(topAuthCode)
            } else {
                ToastUtils.showToast("未获取到淘宝授权参数")
            }
        }
    }

    private class SearchSubscriber(
        private val refresh: Boolean,
        private val owner: ProductListFragment<*>,
        context: Context?
    ) : ProgressSubscriber<CommonListBean<PlatformBean>>(context, refresh) {
        override fun onNext(t: CommonListBean<PlatformBean>) {
            // Responses that arrive after the view is destroyed are dropped before any UI or flag
            // update.
            if (!owner.hasView()) return
            owner.swapRequesting(false)
            // setListData receives the same pageIndex that fetch put in the request.
            owner.adapter.setListData(owner.pageIndex, t.rows)
            owner.refreshLayout?.run {
                finishRefresh(true)
                finishLoadMore(true)
                // The reported total goes to the empty-state helper; the error paths pass null
                // instead.
                updateEmptyState(owner.adapter, t.total)
            }
        }

        override fun onError(e: Throwable) {
            if (!owner.hasView()) return
            // Calls super first, so the base class's error handling runs before the list state is
            // restored.
            super.onError(e)
            owner.swapRequesting(false)
            // Undoes the advance made by a failed load-more, so a failed request for page 3 leaves
            // pageIndex at 2 and the next load-more asks for page 3 again; page 1 is never
            // decremented.
            if (owner.pageIndex > 1) owner.pageIndex--
            owner.refreshLayout?.run {
                finishRefresh(true)
                finishLoadMore(true)
                updateEmptyState(owner.adapter, null)
            }
        }
    }

    private class RecommendSubscriber(
        private val refresh: Boolean,
        private val owner: ProductListFragment<*>,
        context: Context?
    ) : ProgressSubscriber<CommonListBean<PlatformBean>>(context, refresh) {
        override fun onNext(t: CommonListBean<PlatformBean>) {
            if (!owner.hasView()) return
            owner.swapRequesting(false)
            owner.adapter.setListData(owner.pageIndex, t.rows)
            owner.refreshLayout?.run {
                finishRefresh(true)
                finishLoadMore(true)
                updateEmptyState(owner.adapter, t.total)
            }
            // Posts action_dialog_show after every successful recommend page.
            EventBus.getDefault().post(EventMessage("action_dialog_show", ""))
        }

        /**
         * Unlike SearchSubscriber, this does not call super.onError, so the base class's error
         * handling is skipped here.
         */
        override fun onError(e: Throwable) {
            if (!owner.hasView()) return
            owner.swapRequesting(false)
            if (owner.pageIndex > 1) owner.pageIndex--
            owner.refreshLayout?.run {
                finishRefresh(true)
                finishLoadMore(true)
                updateEmptyState(owner.adapter, null)
            }
            if (e is ApiException) {
                // Any ApiException empties the whole list, even when the failed request was for a
                // later page.
                owner.adapter.setList(null)
                // Only this type code opens the auth dialog, passing the code on as the dialog
                // type.
                if (e.type == "60002") {
                    owner.showLoginDialog(e.type)
                    EventBus.getDefault().post(EventMessage("action_dialog_show", ""))
                }
            }
        }
    }
}
