/*
 * Drives the home tab's search and goods flows under Robolectric, from the search page to the
 * photo viewer. It covers the search page's hot keywords, ranks and stored history; result tabs
 * per platform with paging, price sorting and price filters; the goods detail with
 * recommendations, footprints, collection, copy and buy links and platform authorization; the
 * local-life detail with a location fix; the share poster; and the photo viewer. Most tests start
 * MainActivity through startMain and follow the Intent each tap starts. Server state is read
 * through rows, and some tests change it before a screen loads to steer what it shows. Waits that
 * depend on looper time move the main looper on themselves.
 */
package com.torlatec.jus

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.dialog.AuthDialog
import app.dialog.MapDetailDialog
import app.search.HommeCommodityAdapter
import app.search.result.SearchResultFragment
import com.alibaba.fastjson.JSONObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.squareup.picasso.PicassoProvider
import com.torlatec.jus.dravora.PhotoViewActivity
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.commodity.CommodityNewDetailActivity
import com.torlatec.jus.tabmain.home.commodity.CommodityShareActivity
import com.torlatec.jus.tabmain.home.search.SearchActivity
import com.torlatec.jus.tabmain.home.search.SearchResultActivity
import com.torlatec.jus.tabmain.home.search.model.SearchTitleBean
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import com.torlatec.jus.tabmine.login.LoginActivity
import common.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** Search page, results, goods detail (v1, v2), share poster and photo viewer, from the home tab as the app joins them. */
class SearchDetailTest : AppTest() {

    /**
     * A getter, so every use reads the application Robolectric holds for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun startMain(): MainActivity {
        // Consent comes before MainActivity is built; tests that need a user call signIn before
        // this.
        agreePrivacy()
        return Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
    }

    private fun openSearchFromHome(): SearchActivity {
        val main = startMain()
        // The home tab's search box starts SearchActivity.
        tap(main.findViewById(R.id.llHomeSearch))
        return launch<SearchActivity>(nextStarted()).get()
    }

    /** Home tab → its selected goods at [position] (1001 TB, 2001 JD, 3001 PDD, 4001 DY) → the goods detail screen. */
    private fun openDetailFromHome(position: Int = 0, main: MainActivity = startMain()): CommodityDetailActivity {
        val goods = main.findViewById<RecyclerView>(R.id.rvTime)
        // The adapter must hold more than position items before the list can be scrolled to that
        // position.
        waitFor { goods.adapter!!.itemCount > position }
        goods.scrollToPosition(position)
        // Only a bound row can be tapped, so the wait lasts until the scroll has bound a holder at
        // that position.
        waitFor { goods.findViewHolderForAdapterPosition(position) != null }
        tap(goods.findViewHolderForAdapterPosition(position)!!.itemView)
        val detail = launch<CommodityDetailActivity>(nextStarted()).get()
        // The detail counts as loaded once the goods name shows.
        waitFor { detail.binding.tvGoodsName.text.isNotEmpty() }
        return detail
    }

    private fun authDialog(): AuthDialog {
        // Waits for a showing AuthDialog, then takes the last showing one, since earlier auth
        // dialogs can still be in the shown list.
        waitFor { ShadowDialog.getShownDialogs().any { it is AuthDialog && it.isShowing } }
        return ShadowDialog.getShownDialogs().filterIsInstance<AuthDialog>().last { it.isShowing }
    }

    /** Pulls the list up for its next page (the layout's animation runs on the looper clock, moved on while waiting). */
    private fun loadMore(layout: SmartRefreshLayout, done: () -> Boolean) {
        // autoLoadMore starts the gesture; each check of done first runs 50 ms of main looper
        // time.
        layout.autoLoadMore()
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
    }

    /**
     * The copy is made while holding the server's monitor, so it does not interleave with code
     * holding the same lock; later changes to the server array do not show in the returned list.
     */
    private fun rows(key: String) = synchronized(server) { server.state.getJSONArray(key).map { it as JSONObject } }

    /**
     * The newest share link, last in the server's list.
     */
    private fun lastLink() = rows("shareLinks").last()

    /**
     * text is null when nothing was copied, so a comparison with a server string fails rather than
     * throwing.
     */
    private fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text?.toString()

    private fun RecyclerView.texts(id: Int): List<String> {
        // The list is laid out first; only attached children are read, so rows outside the
        // laid-out area are left out.
        laidOut()
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun searchPageShowsHotKeywordsAndRanksAndSearches() {
        val search = openSearchFromHome()
        // Five hot keywords and three ranks come from the server.
        waitFor { search.binding.hotKeywordList.adapter!!.itemCount == 5 && search.binding.rankList.adapter!!.itemCount == 3 }
        assertEquals(listOf("耳机", "T恤", "保温杯", "水果", "抽纸"), search.binding.hotKeywordList.texts(R.id.tvItemHistory))
        assertEquals(listOf("热搜榜", "活动榜", "好物榜"), search.binding.rankList.texts(R.id.tvHoTManyTitle))
        screenshot(search.window.decorView, "search-01-page")
        // Taps the first item of the given rank's inner list and returns the Intent it started.
        fun openRankItem(rank: Int): Intent {
            tap((search.binding.rankList.getChildAt(rank).findViewById<RecyclerView>(R.id.rvItemHot)).getChildAt(0))
            return nextStarted()
        }
        assertEquals("T恤", openRankItem(0).getStringExtra("searchText"))
        // Signed out, the second rank's item opens the login screen instead of its target.
        assertEquals(LoginActivity::class.java.name, openRankItem(1).component!!.className)
        assertEquals("1002", openRankItem(2).getStringExtra("goodsId"))

        assertTrue(search.binding.searchButton.width > 0)
        search.binding.searchInput.setText("T恤")
        val ime = EditorInfo() // the keyboard's action key sends the action the input asks for
        // Masking imeOptions with IME_MASK_ACTION keeps only the action bits, so
        // performEditorAction gets the action the key would send.
        search.binding.searchInput.onCreateInputConnection(ime).performEditorAction(ime.imeOptions and EditorInfo.IME_MASK_ACTION)
        val results = nextStarted()
        assertEquals(SearchResultActivity::class.java.name, results.component!!.className)
        assertEquals("T恤", results.getStringExtra("searchText"))
        // The search is saved: it is first in the history tags and stored as a JSON array under
        // history_search.
        assertEquals("T恤", (search.binding.historyTags.getChildAt(0).findViewById<TextView>(R.id.item_tv)).text.toString())
        assertEquals("[\"T恤\"]", PreferenceUtils.getString("history_search"))
    }

    @Test
    fun signedInRankLinksCarryTokenAndKeyOnlyToTheAppsOwnPages() {
        signIn()
        // Points the second link of the type 2 rank at an outside host, before the page loads the
        // ranks.
        rows("ranks").single { it.getString("type") == "2" }.getJSONArray("items").getJSONObject(1).put("linkUrl", "https://other.example/act")
        fun opened(list: RecyclerView, position: Int): String {
            tap(list.getChildAt(position))
            return nextStarted().getStringExtra("linkUrl")!!
        }
        val search = openSearchFromHome()
        waitFor { search.binding.rankList.adapter!!.itemCount == 3 }
        val links = search.binding.rankList.getChildAt(1).findViewById<RecyclerView>(R.id.rvItemHot)
        val navHeight = "?navHeight=" + common.util.ScreenUtils.getNavHeight(search)
        // Every link gets the nav height query; only a link to the app's own page on the server
        // also gets the user token and the aes_key.
        assertEquals(server.url() + "pages/act-1212" + navHeight + "&token=" + PreferenceUtils.getString("user_token") +
            "&key=" + PreferenceUtils.getString("aes_key"), opened(links, 0))
        assertEquals("https://other.example/act$navHeight", opened(links, 1))
        // with the links' rank alone the page lists them itself
        server.state.getJSONArray("ranks").removeIf { (it as JSONObject).getString("type") != "2" }
        val single = openSearchFromHome()
        waitFor { single.binding.singleRankList.adapter?.itemCount == 2 }
        assertEquals("https://other.example/act$navHeight", opened(single.binding.singleRankList, 1))
    }

    @Test
    fun searchHistoryKeepsFifteenNewestFirstWithoutRepeatsAndClears() {
        // Seeds a full history of 15 entries, k1 first.
        PreferenceUtils.putString("history_search", (1..15).joinToString(",", "[", "]") { "\"k$it\"" })
        val search = openSearchFromHome()
        fun shown() = (0 until search.binding.historyTags.childCount).map {
            search.binding.historyTags.getChildAt(it).findViewById<TextView>(R.id.item_tv).text.toString()
        }

        search.binding.searchInput.setText("new")
        tap(search.binding.searchButton)
        // Adding new puts it in front and drops the last entry, k15: 1 + 14 = 15 entries.
        val expected = listOf("new") + (1..14).map { "k$it" }
        assertEquals(expected, shown()) // newest first, the oldest dropped at 15
        search.binding.searchInput.setText("k3")
        tap(search.binding.searchButton)
        assertEquals(expected, shown()) // a repeated keyword is not added again
        // The stored value follows the shown order.
        assertEquals(expected.joinToString(",", "[", "]") { "\"$it\"" }, PreferenceUtils.getString("history_search"))
        // Each of the two searches above started the results screen; both Intents are taken here,
        // so the empty search can be shown to start nothing.
        nextStarted()
        nextStarted()

        search.binding.searchInput.setText("")
        tap(search.binding.searchButton)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)

        tap(search.binding.clearHistoryButton)
        // Clearing asks for confirmation; confirming hides the history and stores an empty string.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(View.GONE, search.binding.historyLayout.visibility)
        assertEquals("", PreferenceUtils.getString("history_search"))
    }

    /**
     * Finds the result page for a platform by the SearchTitleBean in its arguments; first throws
     * if no page has it.
     */
    private fun SearchResultActivity.page(platform: String) = supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>()
        .first { (it.requireArguments().getSerializable("title") as SearchTitleBean).platform == platform }

    private fun SearchResultFragment.goods() = requireBinding().recyclerView.adapter as HommeCommodityAdapter

    private fun searchResults(keyword: String): SearchResultActivity {
        val search = openSearchFromHome()
        search.binding.searchInput.setText(keyword)
        tap(search.binding.searchButton)
        return launch<SearchResultActivity>(nextStarted()).get()
    }

    @Test
    fun searchResultsListPagesPerPlatformWithThePlatformTabPreselected() {
        // Starting the search with 2 opens the result screen with the tab at position 1 selected.
        SearchActivity.start(startMain(), 2)
        val search = launch<SearchActivity>(nextStarted()).get()
        search.binding.searchInput.setText("T恤")
        tap(search.binding.searchButton)
        val results = launch<SearchResultActivity>(nextStarted()).get()
        waitFor { results.binding.tabLayout.tabCount == 4 }
        assertEquals(1, results.binding.tabLayout.selectedTabPosition)
        val jd = results.page("JD")
        // For this keyword, the JD page ends on its empty view.
        waitFor { jd.requireBinding().includeLayout.emptyView.visibility == View.VISIBLE }

        val tb = results.page("TB")
        waitFor { tb.goods().itemCount == 20 }
        // Every TB result is a TB goods whose name contains the keyword.
        assertTrue(tb.goods().data.all { it.goodsName!!.contains("T恤") && it.platform == "TB" })
        // The next page brings 5 more: 20 + 5 = 25.
        loadMore(tb.requireBinding().refreshLayout) { tb.goods().itemCount == 25 }
        screenshot(results.window.decorView, "search-02-results")

        // Searching again from the result screen reloads the TB page with the new keyword.
        results.binding.searchText.setText("保温杯")
        tap(results.binding.resultSearch)
        waitFor { results.page("TB").goods().itemCount > 0 && results.page("TB").goods().data.all { it.goodsName!!.contains("保温杯") } }
    }

    @Test
    fun searchResultsSortByPriceUpAndDownAndFilterByPriceRange() {
        val results = searchResults("T恤")
        waitFor { results.binding.tabLayout.tabCount == 4 }
        val tb = results.page("TB")
        waitFor { tb.goods().itemCount == 20 }
        fun prices() = tb.goods().data.map { it.offerPrice!!.toDouble() }

        // Tab 2 sorts by price. The first tap sorts ascending, with 19.9 the cheapest, and a
        // second tap reverses the order.
        val price = tb.requireBinding().tabLayout.getTabAt(2)!!
        tap(price.view)
        waitFor { prices() == prices().sorted() && prices().first() == 19.9 }
        tap(price.view)
        waitFor { prices() == prices().sortedDescending() && prices().first() > 90 }

        fun filter(min: String, max: String) {
            tap(tb.requireBinding().filterView)
            // The filter panel has one section, the price range.
            waitFor { results.binding.rankList.adapter!!.itemCount == 1 }
            assertEquals(listOf("价格区间(元)"), results.binding.rankList.texts(R.id.tvRankTitle))
            val row = results.binding.rankList.getChildAt(0)
            row.findViewById<TextView>(R.id.setMin).text = min
            row.findViewById<TextView>(R.id.setHigh).text = max
            tap(results.binding.sureButton)
        }
        filter("30", "60")
        // Each range replaces the earlier one, and the results fall inside it with both ends
        // included.
        waitFor { tb.goods().itemCount > 0 && prices().all { it in 30.0..60.0 } }
        filter("80", "100")
        waitFor { tb.goods().itemCount > 0 && prices().all { it in 80.0..100.0 } }
        // Cancel clears the range, and the first page of 20 comes back.
        tap(tb.requireBinding().filterView)
        tap(results.binding.cancelButton)
        waitFor { tb.goods().itemCount == 20 }
    }

    /**
     * One user's rows in a list, for one goods id.
     */
    private fun mine(key: String, goodsId: String) = rows(key).filter { it.getString("userId") == "100001" && it.getString("goodsId") == goodsId }

    /**
     * Adds a TB authorization for user 100001 straight into the server state, so TB goods screens
     * do not ask for it.
     */
    private fun bindTaobao() = server.state.getJSONArray("platformAuth").add(JSONObject().fluentPut("userId", "100001").fluentPut("platform", "TB"))

    /**
     * Today in the same yyyy-MM-dd form that footprint createTime values start with.
     */
    private fun today() = SimpleDateFormat("yyyy-MM-dd").format(Date())

    @Test
    fun goodsDetailShowsTheGoodsRecommendsAddsFootprintAndCollects() {
        signIn()
        bindTaobao()
        val detail = openDetailFromHome()
        assertTrue(detail.binding.tvGoodsName.text.contains("夏季纯棉短袖T恤男"))
        assertEquals("29.90", detail.binding.tvOfferPrice.text.toString())
        // The banner holds three pictures.
        assertEquals("3", detail.binding.tvBannerTotal.text.toString())
        assertEquals("复制口令", detail.binding.tvCopyLink.text.toString())
        val recommend = detail.binding.rvRecommend.adapter as HommeCommodityAdapter
        waitFor { recommend.itemCount == 20 }
        // Recommendations page on, 20 + 6 = 26, all TB and never the goods being viewed.
        loadMore(detail.binding.refreshLayout) { recommend.itemCount == 26 }
        assertTrue(recommend.data.all { it.platform == "TB" && it.goodsId != "1001" })
        // Opening the detail adds exactly one footprint for today.
        waitFor { mine("footprints", "1001").count { it.getString("createTime").startsWith(today()) } == 1 }
        screenshot(detail.window.decorView, "detail-01")

        val before = mine("collections", "1001").size
        tap(detail.binding.llCollection)
        // The collection toggles: whatever the starting state, the first tap changes the count and
        // the second restores it, and each toast matches its direction.
        waitFor { mine("collections", "1001").size != before && ShadowToast.getTextOfLatestToast() == if (before == 0) "商品收藏成功" else "取消收藏成功" }
        tap(detail.binding.llCollection)
        waitFor { mine("collections", "1001").size == before && ShadowToast.getTextOfLatestToast() == if (before == 0) "取消收藏成功" else "商品收藏成功" }
    }

    @Test
    fun goodsDetailCopiesTheLinkAfterTaobaoAuthAndOpensTheSharePoster() {
        signIn()
        val detail = openDetailFromHome()
        tap(detail.binding.llCopyLink)
        // Without a TB authorization, the copy asks for one first.
        val auth = authDialog()
        assertEquals("前往淘宝授权", auth.findViewById<TextView>(R.id.stvPlatformBt).text.toString())
        auth.findViewById<View>(R.id.stvPlatformBt).performClick()
        // The button makes the server record the authorization.
        waitFor { rows("platformAuth").any { it.getString("userId") == "100001" && it.getString("platform") == "TB" } }

        tap(detail.binding.llCopyLink)
        // The second copy creates a share link and copies its pwd.
        waitFor { rows("shareLinks").isNotEmpty() && clipboard() == lastLink().getString("pwd") }
        assertEquals("已复制口令到剪切板", ShadowToast.getTextOfLatestToast())

        tap(detail.binding.sllShare)
        val share = nextStarted()
        assertEquals(CommodityShareActivity::class.java.name, share.component!!.className)
        assertEquals("1001", (share.getSerializableExtra("platformBean") as PlatformBean).goodsId)
    }

    @Test
    fun buyOpensTheLinkByPlatformAndAsksForPlatformAuthFirst() {
        signIn()
        bindTaobao()
        // Installing a package under that name makes the third goods' buy open a custom-scheme
        // link instead of a share link.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.xunmeng.pinduoduo" })
        val main = startMain()
        fun buy(position: Int): Intent {
            val detail = openDetailFromHome(position, main)
            tap(detail.binding.llXd)
            return nextStarted()
        }
        val taobao = buy(0)
        // The first two buys each create a share link for their platform, 1 and 2, and open that
        // link.
        assertEquals(1, lastLink().getIntValue("platform"))
        assertEquals(lastLink().getString("link"), taobao.dataString)
        val jd = buy(1)
        assertEquals(2, lastLink().getIntValue("platform"))
        assertEquals(lastLink().getString("link"), jd.dataString)
        assertEquals("pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=3001", buy(2).dataString)

        // rows returns a copy, so removing from the server array inside forEach does not disturb
        // the loop.
        rows("platformAuth").forEach { if (it.getString("platform") == "PDD") server.state.getJSONArray("platformAuth").remove(it) }
        val pdd = openDetailFromHome(2, main)
        val links = rows("shareLinks").size
        tap(pdd.binding.llXd)
        val auth = authDialog()
        assertEquals("前往拼多多授权", auth.findViewById<TextView>(R.id.stvPlatformBt).text.toString())
        auth.findViewById<View>(R.id.stvPlatformBt).performClick()
        // The auth page opens with the user id, and no share link was created without
        // authorization.
        assertEquals(server.url() + "pages/pdd-auth?uid=100001", nextStarted().dataString)
        assertEquals(links, rows("shareLinks").size)
    }

    @Test
    fun localLifeDetailLoadsAfterTheLocationExplanationAndOneFix() {
        signIn()
        val location = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // GPS is enabled with a last known fix stamped with the current time.
        shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2304; longitude = 121.4737; time = System.currentTimeMillis()
        })
        CommodityNewDetailActivity.start(startMain(), "5001", "MT", "https://mt.goods.example/item/5001", "1", "1", "t5001")
        val detail = launch<CommodityNewDetailActivity>(nextStarted()).get()
        // The explanation dialog shows before any location permission is held; permissions are
        // granted before its OK is tapped.
        val explain = ShadowDialog.getShownDialogs().filterIsInstance<MapDetailDialog>().single { it.isShowing }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        explain.findViewById<View>(R.id.btnOk).performClick()

        waitFor { detail.binding.tvGoodsName.text.contains("双人火锅套餐") }
        assertEquals("美团", detail.binding.tvGoodsSource.text.toString())
        assertEquals(listOf("营业时间", "适用人数", "使用规则"), detail.binding.rvServerInfo.texts(R.id.tvServiceTitle))
        assertEquals("2", detail.binding.tvBannerTotal.text.toString())
        screenshot(detail.window.decorView, "detail-02-local-life")

        tap(detail.binding.llCopyLink)
        // Local-life goods copy the shortLink, not a pwd, and the link records the fix's
        // coordinates.
        waitFor { rows("shareLinks").isNotEmpty() && clipboard() == lastLink().getString("shortLink") }
        assertEquals("31.2304", lastLink().getString("latitude"))
        assertEquals("121.4737", lastLink().getString("longitude"))
        assertEquals("已复制链接到剪切板", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sharePosterBuildsTheShareTextAndSendsThePosterToWeChatOrSavesIt() {
        signIn()
        bindTaobao()
        val detail = openDetailFromHome()
        tap(detail.binding.sllShare)
        val share = launch<CommodityShareActivity>(nextStarted()).get()
        val link = lastLink()
        assertEquals("分享商品给别人购买后，预计可得佣金￥2.99", share.binding.tvShareTitle.text.toString())
        assertEquals("/3", share.binding.tvPicAll.text.toString())
        fun text() = share.binding.sharedText.text.toString()
        // The share text gains the link's pwdText only after llShareKl is tapped.
        assertFalse(text().contains(link.getString("pwdText")))
        tap(share.binding.llShareKl)
        assertTrue(text().startsWith(link.getString("titleText")) && text().contains(link.getString("pwdText")))
        screenshot(share.window.decorView, "share-01")

        // Storage permissions are granted before the poster is sent or saved.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(share.binding.llSharePrice1)
        val sent = nextStarted()
        // Sending makes one ACTION_SEND_MULTIPLE Intent addressed to that package with one image,
        // and also copies the share text.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        assertEquals("com.tencent.mm", sent.`package`)
        assertEquals(1, sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        assertEquals(text(), clipboard())

        val saved = share.getExternalFilesDir("share_img")!!
        // Files are counted before saving, so the new file is found even if earlier runs left
        // files behind.
        val before = saved.listFiles()!!.size
        tap(share.binding.llSavePic)
        waitFor { saved.listFiles()!!.size == before + 1 }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The newest file is taken to be the one with the greatest path.
        val poster = BitmapFactory.decodeFile(saved.listFiles()!!.maxOf { it.path })
        val pixels = IntArray(poster.width * poster.height).also { poster.getPixels(it, 0, poster.width, 0, 0, poster.width, poster.height) }
        // The poster's pixels go through ZXing, and decode throws if no code is found; the code's
        // text must be the share link.
        val code = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(poster.width, poster.height, pixels))))
        assertEquals(lastLink().getString("link"), code.text)
    }

    @Test
    fun photoViewerPagesTheBannerPicturesDownloadsAndClosesOnTap() {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // the system creates the manifest's providers at start
        val detail = openDetailFromHome()
        val pager = detail.binding.banner.viewPager2
        // ViewPager2 keeps its pages in a child RecyclerView; the current page's holder is tapped
        // once it is bound.
        val pages = pager.getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForAdapterPosition(pager.currentItem) != null }
        tap(pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView)
        val photos = launch<PhotoViewActivity>(nextStarted()).get()
        val count = photos.findViewById<TextView>(R.id.count)
        // The viewer counts from 1, so page index 2 shows 3/3.
        assertEquals("1/3", count.text.toString())
        val photoPages = photos.findViewById<ViewPager>(R.id.vPager)
        photoPages.currentItem = 2
        assertEquals("3/3", count.text.toString())

        val pictures = photos.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        tap(photos.findViewById(R.id.xiazai))
        // Picasso batches its results on the looper clock (200 ms), so the clock is moved on while waiting
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ShadowToast.getTextOfLatestToast() == "保存图片成功" }
        // Exactly one picture was saved.
        assertEquals(1, pictures.listFiles()!!.size)

        // Tapping the picture closes the viewer.
        tap(photoPages.getChildAt(0))
        assertTrue(photos.isFinishing)
    }
}
