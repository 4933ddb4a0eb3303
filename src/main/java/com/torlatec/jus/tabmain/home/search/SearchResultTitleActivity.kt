/*
 * Hosts a screen inflated from ActivitySearchResultTitleBinding on the view-binding base class,
 * and initViews only styles the status bar. The remaining fields hold only their starting values
 * in this class.
 */
package com.torlatec.jus.tabmain.home.search

import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.tabmain.home.search.model.PlatformSortList
import com.torlatec.jus.tabmain.home.search.model.SearchTitleBean
import com.gyf.immersionbar.ImmersionBar
import app.dialog.AuthDialog
import app.ui.binding.ActivitySearchResultTitleBinding
import app.search.HommeCommodityAdapter

class SearchResultTitleActivity: MyBaseVBActivity<ActivitySearchResultTitleBinding>() {

    private var selectedTitle: SearchTitleBean? = null
    /**
     * Created on first access because of the lazy delegate.
     */
    private val adapter by lazy { HommeCommodityAdapter() }
    private var platformTabAdapter: AuthDialog? = null
    private var keyword = ""
    private var platform = ""
    private var selectedIndex = 0
    private var title = ""
    private var platformSortLists: MutableList<PlatformSortList> = mutableListOf()
    /**
     * Keys are strings, and each value is a mutable list of PlatformSortList.
     */
    private var sortListsByPlatform: HashMap<String, MutableList<PlatformSortList>> = hashMapOf()

    override fun createBinding(): ActivitySearchResultTitleBinding {
        return ActivitySearchResultTitleBinding.inflate(layoutInflater)
    }
    
    override fun initViews() {
        // The bar is white with dark icons, and fitsSystemWindows(true) keeps the content from
        // drawing under it.
        ImmersionBar.with(this).statusBarColor("#ffffff").statusBarDarkFont(true).fitsSystemWindows(true).init()

        val binding = mBinding

    }

    
}
