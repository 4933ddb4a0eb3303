/*
 * Runs the search screen. It restores saved search history from a preference as a JSON string
 * array and shows it as tags. It loads hot keywords and rank lists from the server, and opens a
 * results screen, a web page or a commodity detail screen when the user searches or taps an item.
 * The in-memory `history` list, the tag adapter and the "history_search" preference are kept in
 * step by search() and the clear button. The "searchPosition" extra given to start() is passed
 * unchanged to every SearchResultActivity launch.
 */
package com.torlatec.jus.tabmain.home.search

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.search.model.SearchRankBean
import com.torlatec.jus.tabmine.fans.model.PlatformBean

import app.util.ConfirmDialog
import app.util.showToastWithContext
import app.ui.decor.SpacingItemDecoration
import app.ui.binding.ActivitySearchBinding
import app.search.HotActivityAdapter
import app.search.HotAllSearchAdapter
import app.core.common.feature.home.search.adapter.HotKeywordAdapter
import app.search.HotManySearchAdapter
import app.search.HotSearchAdapter
import app.search.HotShopAdapter
import app.search.SearchHistoryAdapter
import app.search.SearchRankAdapter

import common.util.PreferenceUtils
import common.util.ScreenUtils as ScreenUtils2
import i.m.b.navigation.NavigationHelper

class SearchActivity : MyBaseVBActivity<ActivitySearchBinding>() {

    private val headerAdapter by lazy { HotSearchAdapter() }
    private val hotKeywordAdapter by lazy { HotKeywordAdapter() }
    private val searchModel by lazy { SearchHistoryAdapter() }
    private val suggestAdapter by lazy { HotManySearchAdapter() }
    private val historyAdapter by lazy { SearchRankAdapter() }
    private val linkAdapter by lazy { HotActivityAdapter() }
    private val rankAdapter by lazy { HotAllSearchAdapter() }
    private val goodsAdapter by lazy { HotShopAdapter() }
    /**
     * Holds the parsed history. search() checks duplicates and the 15-entry cap against this list,
     * while new keywords are inserted through searchModel.
     */
    private var history = arrayListOf<String>()

    /**
     * An empty keyword only shows a toast, so nothing is saved or opened. A keyword already
     * present is not inserted again, so the order stays as it was. With 15 entries and a new
     * keyword, the last entry is removed from history before insertFirst puts the keyword at the
     * front.
     */
    private fun search(keyword: String) {
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_LONG).show()
            return
        }
        binding.historyLayout.visibility = View.VISIBLE
        if (history.isNotEmpty()) {
            if (!history.contains(keyword)) {
                if (history.size == 15) {
                    history.removeAt(history.size - 1)
                }
                searchModel.insertFirst(keyword)
            }
        } else {
            searchModel.insertFirst(keyword)
        }
        searchModel.notifyDataChanged()
        // Persists the adapter's items, not `history`, as JSON under the same key that initViews
        // reads back.
        val hm = searchModel.getItems() as ArrayList<String>
        PreferenceUtils.put("history_search", toJson(hm))
        // Falls back to position 0 when the launching intent carried no "searchPosition".
        SearchResultActivity.start(this, keyword, intent.getIntExtra("searchPosition", 0))
    }

    private fun loadHotKeywords() {
        RequestClient.getInstance().hotKeywords()
            .subscribe(object : ProgressSubscriber<List<String>>(mContext, false) {
                override fun onNext(objs: List<String>) {
                    // An empty response hides the hot keyword section, so no empty header is
                    // shown.
                    if (objs.isNotEmpty()) {
                        hotKeywordAdapter.setList(objs)
                        binding.hotKeywordLayout.visibility = View.VISIBLE
                    } else {
                        binding.hotKeywordLayout.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Picks a layout by result count. With more than one rank, the whole list goes to the
     * multi-rank list. With exactly one, the single-rank list's adapter is chosen by its type: "1"
     * shows items with rankAdapter, "2" shows items with linkAdapter, and any other value shows
     * selectedGoods with goodsAdapter. An empty list changes no visibility.
     */
    private fun loadRanks() {
        RequestClient.getInstance().getAllRanks()
            .subscribe(object : ProgressSubscriber<List<SearchRankBean>>(mContext, false) {
                override fun onNext(objs: List<SearchRankBean>) {
                    if (objs.isNotEmpty()) {
                        if (objs.size > 1) {
                            historyAdapter.setList(objs)
                            binding.rankLayout.visibility = View.VISIBLE
                        } else {
                            binding.singleRankLayout.visibility = View.VISIBLE
                            binding.singleRankTitle.text = objs[0].name
                            if (objs[0].type == "1") {
                                binding.singleRankList.adapter = rankAdapter
                                rankAdapter.setList(objs[0].items)
                            } else if (objs[0].type == "2") {
                                binding.singleRankList.adapter = linkAdapter
                                linkAdapter.setList(objs[0].items)
                            } else {
                                binding.singleRankList.adapter = goodsAdapter
                                goodsAdapter.setList(objs[0].selectedGoods)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // errors are ignored here
                }
            })
    }

    /**
     * Appends navHeight with "&" when the URL already has a query and with "?" otherwise, followed
     * by the login parameters for that URL. For example, "page?a=1" becomes
     * "page?a=1&navHeight=<height>…", and "page" becomes "page?navHeight=<height>…".
     */
    private fun openWebPage(useNavBar: String, linkUrl: String?) {
        if (linkUrl?.contains("?") == true) {
            MyCommonWebPageActivity.start(
                mContext, useNavBar,
                linkUrl + "&navHeight="
                        + ScreenUtils2.getNavHeight(mContext)
                        + NavigationHelper.loginParams(linkUrl)
            )
        } else {
            MyCommonWebPageActivity.start(
                mContext, useNavBar,
                linkUrl + "?navHeight="
                        + ScreenUtils2.getNavHeight(mContext)
                        + NavigationHelper.loginParams(linkUrl)
            )
        }
    }

    override fun initViews() = with(binding) {
        // History is parsed only when the stored string is non-empty. Clearing stores "", so the
        // next launch hides the section and leaves `history` as an empty list.
        if (!PreferenceUtils.getString("history_search").isNullOrEmpty()) {
            val sel = "history_search"
            val s = PreferenceUtils.getString(sel)
            history = parseHistory<String>(s)
            binding.historyLayout.visibility = View.VISIBLE
        } else {
            binding.historyLayout.visibility = View.GONE
        }
        searchModel.setItems(history)
        historyTags.setAdapter(searchModel, this@SearchActivity)
        // Tapping a history tag opens results directly, without moving that keyword to the front
        // or saving again.
        searchModel.setOnItemClickListener { search ->
            SearchResultActivity.start(
                this@SearchActivity,
                search,
                intent.getIntExtra("searchPosition", 0)
            )
        }

        binding.rankList.adapter = historyAdapter

        hotKeywordList.adapter = hotKeywordAdapter
        // 设置 item 间距
        val itemDecoration = SpacingItemDecoration(12f)
        hotKeywordList.addItemDecoration(itemDecoration)
        // Hot keyword taps open results for the tapped string but do not add it to history, unlike
        // typed searches.
        hotKeywordAdapter.setOnItemClickListener { adapter, view, position ->
            val beanList = adapter.data as List<String>
            SearchResultActivity.start(
                this@SearchActivity, beanList.get(position),
                intent.getIntExtra("searchPosition", 0)
            )
        }
        searchButton.setOnClickListener { search(binding.searchInput.text.toString()) }
        rankAdapter.setOnItemClickListener { _, _, position ->
            val e = rankAdapter.data[position]
            SearchResultActivity.start(
                this@SearchActivity, e.title,
                intent.getIntExtra("searchPosition", 0)
            )
        }
        // Link items need a stored "user_token". Without one the user is sent to login instead of
        // the page.
        linkAdapter.setOnItemClickListener { _, _, position ->
            if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                navigateToLogin()
            } else {
                val hotBean: SearchRankBean.Items = linkAdapter.data[position]
                // Missing values default to "0" for the nav bar flag and "" for the URL before
                // openWebPage builds the address.
                openWebPage(hotBean.useNavBar ?: "0", hotBean.linkUrl ?: "")
            }
        }

        goodsAdapter.setOnItemClickListener { _, _, position ->
            val rankBean: PlatformBean = goodsAdapter.data[position]
            // Goods items open the detail screen with their id, platform and share URL. No login
            // check is made here.
            CommodityDetailActivity.start(
                this@SearchActivity, rankBean.goodsId,
                rankBean.platform, rankBean.shareUrl
            )
        }

        // Only IME_ACTION_SEARCH is consumed by returning true. Any other editor action returns
        // false and keeps its default handling.
        searchInput.setOnEditorActionListener { v, actionId, event ->
            var flag = false
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (isEmptyString(v.text.toString())) {
                        showToastWithContext("请输入需要搜索的商品")
                    } else {
                        search(v.text.toString())
                    }
                    flag = true
                }
            }
            return@setOnEditorActionListener flag
        }
        clearHistoryButton.setOnClickListener {
            // The trailing lambda hides the history section, empties `history` and stores "" so
            // the cleared state survives a restart.
            ConfirmDialog(this@SearchActivity.mContext).showSimpleDialog(
                "温馨提示",
                "是否确定清空搜索历史？",
                "取消", "确定"
            ) {
                binding.historyLayout.visibility = View.GONE
                history.clear()
                PreferenceUtils.put("history_search", "")
            }
        }
        backButton.setOnClickListener { finish() }
        // Both requests start after all adapters are attached, so their onNext callbacks fill
        // lists that are already bound to views.
        loadHotKeywords()
        loadRanks()
    }

    /**
     * Reified T lets the anonymous TypeToken capture ArrayList<T> at runtime, which Gson needs to
     * rebuild a typed list from the stored JSON.
     */
    inline fun <reified T> parseHistory(history: String): ArrayList<T> {
        return Gson().fromJson<ArrayList<T>>(
            history,
            object : TypeToken<ArrayList<T>>() {}.type
        )
    }

    fun toJson(list: ArrayList<String>): String {
        return Gson().toJson(list)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, searchPosition: Int) {
            val intent = Intent()
            intent.setClass(context, SearchActivity::class.java)
            intent.putExtra("searchPosition", searchPosition)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivitySearchBinding = ActivitySearchBinding.inflate(layoutInflater)

}
