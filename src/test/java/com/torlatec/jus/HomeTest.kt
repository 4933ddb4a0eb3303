/*
 * Drives the app's main screen under Robolectric and checks the home tab, its category lists, the
 * home pop-ups, clipboard recognition and the version check. Each test first edits the server's
 * JSON state (server.state) and then starts MainActivity through startMainController, which
 * records the privacy agreement before building the activity. Tests then use waitFor to poll until
 * the server's data reaches the views. Dialogs come from ShadowDialog and are filtered to the
 * activity that owns them, because dialogs of earlier screens in the same test stay in that list.
 * Screens opened by taps are checked by reading the next started intent after each tap.
 */
package com.torlatec.jus

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.AuthDialog
import app.dialog.ClipboardDialog
import app.dialog.GoodsDialog
import app.dialog.HomeActivityDialog
import app.dialog.HomeActivityDialog2
import app.dialog.UpdateDialog
import app.home.HomeFragment
import app.home.NavCategoryFragment
import app.home.adapter.SimplePagerAdapter
import app.home.products.HomeCommodityFragment
import app.jus.Actions
import com.alibaba.fastjson.JSONObject
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity
import com.torlatec.jus.tabmain.NavCategoryActivity
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.commodity.CommodityShareActivity
import com.torlatec.jus.tabmain.home.search.SearchActivity
import com.torlatec.jus.tabmain.home.search.SearchResultActivity
import com.torlatec.jus.tabmine.login.LoginActivity
import com.torlatec.jus.tabmine.message.MessageCenterActivity
import common.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Home tab, its category lists, the home dialogs, clipboard link recognition and the version check, from the main screen. */
class HomeTest : AppTest() {

    /**
     * A getter rather than a stored value, so each access returns the application of the test that
     * is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The privacy agreement has to be stored before the activity is built. setup() then runs the
     * activity up to resumed and visible, so the home fragment exists on return.
     */
    private fun startMainController(): ActivityController<MainActivity> {
        agreePrivacy()
        return Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
    }

    /**
     * Returns only the activity, for tests that never pause or resume the screen.
     */
    private fun startMain(): MainActivity = startMainController().get()

    /**
     * first throws NoSuchElementException when no HomeFragment is attached, so call this only
     * after setup has run.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    /** Lets the app's delayed work run (the clipboard is read 600 ms after the main screen opens). */
    private fun later(ms: Long = 700) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The dialogs of type [T] shown over [screen] (screens of earlier tests may still answer the app's events). */
    private inline fun <reified T : Dialog> shown(screen: Activity): List<T> =
        ShadowDialog.getShownDialogs().filterIsInstance<T>().filter { (it.context as ContextWrapper).baseContext === screen }

    /**
     * Of the matching dialogs, takes the newest one still showing. When a dialog is replaced by
     * another of the same type, this returns the replacement. Returns null when none is up.
     */
    private inline fun <reified T : Dialog> showing(screen: Activity): T? = shown<T>(screen).lastOrNull { it.isShowing }

    /**
     * The !! fails the test when the started intent names no explicit component.
     */
    private fun started(): String = nextStarted().component!!.className

    /**
     * Rows of one array in the server's state, each cast to JSONObject. They are used to check
     * what the app wrote back.
     */
    private fun rows(key: String) = server.state.getJSONArray(key).map { it as JSONObject }

    /**
     * The label defaults to empty. One test passes Actions.CLIP_IGNORED as the label to mark a
     * copy as the app's own.
     */
    private fun copy(text: String, label: String = "") =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, text))

    /** Opens the home tab's category [position] and waits for its first page. */
    private fun category(main: MainActivity, position: Int): HomeCommodityFragment {
        val b = home(main).mBinding
        // The five tabs appear only after the home config has loaded. A tap before then would find
        // no tab at that position.
        waitFor { b.tabLayout.tabCount == 5 }
        tap(b.tabLayout.getTabAt(position)!!.view)
        // The pager adapter's fragment at the same position is the list the tap brought up.
        val list = (b.viewPager.adapter as SimplePagerAdapter).getItem(position) as HomeCommodityFragment
        // Waits until the view exists, the first refresh has ended and rows have arrived, so
        // callers can read itemCount at once.
        waitFor { list.view != null && list.refreshLayout?.isRefreshing == false && list.adapter.itemCount > 0 }
        return list
    }

    @Test
    fun homeTabShowsTheServersHomeConfigAndItsEntries() {
        val main = startMain()
        val b = home(main).mBinding
        // Waits until both the time entries and the category tabs are filled, then checks every
        // banner and entry count against the default home config.
        waitFor { b.rvTime.adapter!!.itemCount == 4 && b.tabLayout.tabCount == 5 }
        assertEquals(2, b.banner.realCount)
        assertEquals(1, b.banner1.realCount)
        assertEquals(1, b.banner2.realCount)
        assertEquals(2, b.bannerFun.realCount)
        assertEquals(1, b.rvHomeActivity.adapter!!.itemCount)
        assertEquals(1, b.rvRank.adapter!!.itemCount)
        // The tab titles are read from each tab's custom view, in server order.
        assertEquals(listOf("精选", "T恤", "数码", "日用", "抖音好物"),
            (0 until 5).map { b.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.label).text.toString() })
        // Either pop-up may or may not be up at this point. Dismissing whichever is showing keeps
        // them out of the screenshot.
        showing<HomeActivityDialog>(main)?.dismiss()
        showing<HomeActivityDialog2>(main)?.dismiss()
        screenshot(main.window.decorView, "home-01-tab")

        tap(b.llHomeSearch)
        assertEquals(SearchActivity::class.java.name, started())
        // While signed out, both the message icon and the left activity image lead to the login
        // screen instead of their own targets.
        tap(b.rlMessage)
        assertEquals(LoginActivity::class.java.name, started())
        tap(b.viewLeft)
        assertEquals(LoginActivity::class.java.name, started())

        // a pull-to-refresh after the categories changed shows the new category pages
        server.state.getJSONObject("homeConfig").getJSONArray("navChild").removeAt(0)
        // the pull's refresh listener (Robolectric never ends the spinner's animation in the view call that runs it)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(b.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // One navChild entry was removed, so four tabs remain. The first tab is now the former
        // second category.
        waitFor { b.tabLayout.tabCount == 4 }
        val first = (b.viewPager.adapter as SimplePagerAdapter).getItem(0) as HomeCommodityFragment
        // Checks the first page's goods, not only the tab count, so a page left over from before
        // the refresh would fail here.
        waitFor { first.view != null && first.adapter.itemCount > 0 && first.adapter.data.all { it.goodsName!!.contains("T恤") } }
    }

    @Test
    fun signedInItsLinksCarryTokenAndKeyAndTheMessageIconShowsUnread() {
        signIn()
        // The second activity3 entry is pointed at another host. This lets the centre image show
        // how links away from the server's host are built.
        server.state.getJSONObject("homeConfig").getJSONObject("config").getJSONArray("activity3").getJSONObject(1).put("linkUrl", "https://other.example/act")
        val main = startMain()
        val b = home(main).mBinding
        // The red message drawable is the unread state. It is compared by the resource id the
        // shadow records.
        waitFor { shadowOf(b.ivLink.drawable).createdFromResId == R.mipmap.icon_home_message_red }
        waitFor { b.rvHomeActivity.adapter!!.itemCount == 1 }

        tap(b.viewLeft)
        val web = nextStarted()
        assertEquals(MyCommonWebJDPageActivity::class.java.name, web.component!!.className)
        val url = web.getStringExtra("linkUrl")!!
        // For a link on the app's own server, the app appends navHeight first, then the signed-in
        // token and the aes_key from preferences.
        assertTrue(url, url.startsWith(server.url() + "pages/act-food?navHeight="))
        assertTrue(url, url.endsWith("&token=" + PreferenceUtils.getString("user_token") + "&key=" + PreferenceUtils.getString("aes_key")))
        // a link to another host gets no token or key
        tap(b.viewCenter)
        // Links to another host get navHeight only.
        assertEquals("https://other.example/act?navHeight=" + common.util.ScreenUtils.getNavHeight(main), nextStarted().getStringExtra("linkUrl"))
        tap(b.rlMessage)
        assertEquals(MessageCenterActivity::class.java.name, started())
    }

    @Test
    fun aSingleActivity1EntryOpensFromTheTopImageWhileTheBottomImageDoesNothing() {
        // With one activity1 entry left, the bottom image has nothing to open. The top image opens
        // the remaining entry, which leads to login while signed out.
        server.state.getJSONObject("homeConfig").getJSONObject("config").getJSONArray("activity1").removeAt(1)
        val b = home(startMain()).mBinding
        waitFor { b.tabLayout.tabCount == 5 }
        tap(b.ivBottom)
        // nextStartedActivity is null when nothing was started since the last read.
        assertNull(shadowOf(app).nextStartedActivity)
        tap(b.ivTop)
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun categoryListShowsItsGoodsSortsThemAndOpensTheDetail() {
        val main = startMain()
        val list = category(main, 1)
        val tabs = list.requireBinding().tabLayout
        waitFor { tabs.tabCount == 3 }
        // The category's first page holds 20 rows.
        assertEquals(20, list.adapter.itemCount)
        assertEquals(listOf("综合", "销量", "价格"), (0 until 3).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTitle).text.toString() })

        // The expected lowest and highest prices come from the server's rows with the same filter:
        // platform TB and T恤 in the name.
        val prices = rows("goods").filter { it.getString("platform") == "TB" && it.getString("goodsName").contains("T恤") }
            .map { it.getDoubleValue("offerPrice") }
        // The first tap on the price tab sorts ascending and a second tap reverses to descending.
        // Each order is checked by the first row's price.
        tap(tabs.getTabAt(2)!!.view)
        waitFor { list.adapter.data.first().offerPrice!!.toDouble() == prices.minOrNull() }
        tap(tabs.getTabAt(2)!!.view)
        waitFor { list.adapter.data.first().offerPrice!!.toDouble() == prices.maxOrNull() }
        screenshot(list.requireView(), "home-02-category")

        tap(list.requireBinding().rvCommodity.laidOut().getChildAt(0))
        val detail = nextStarted()
        assertEquals(CommodityDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen receives the tapped row's goodsId.
        assertEquals(list.adapter.data.first().goodsId, detail.getStringExtra("goodsId"))
    }

    @Test
    fun categoryListPagesToTheEndRefreshesFromPageOneAndShowsAnEmptyList() {
        val main = startMain()
        waitFor { home(main).mBinding.tabLayout.tabCount == 5 }
        // With the JD goods removed, this category holds 25 rows: a full first page of 20 and a
        // second page of 5.
        server.state.getJSONArray("goods").removeAll(rows("goods").filter { it.getString("platform") == "JD" })
        val list = category(main, 1)
        val refresh = list.refreshLayout!!
        assertEquals(20, list.adapter.itemCount)
        refresh.autoLoadMore()
        // later(100) inside the condition advances the main looper on each poll, so the delayed
        // end of the load can run.
        waitFor { later(100); list.adapter.itemCount == 25 && !refresh.isLoading }
        later(500)
        // After the short 5-row page, autoLoadMore returns false: the layout declines to start
        // another load.
        assertFalse("no more pages", refresh.autoLoadMore())
        refresh.autoRefresh()
        // A refresh loads page one only, so the count drops back from 25 to 20.
        waitFor { later(100); list.adapter.itemCount == 20 && !refresh.isRefreshing }

        // After the JD removal, the category at position 2 is expected to have no rows.
        val empty = (home(main).mBinding.viewPager.adapter as SimplePagerAdapter).getItem(2) as HomeCommodityFragment
        tap(home(main).mBinding.tabLayout.getTabAt(2)!!.view)
        waitFor { empty.view != null && empty.requireBinding().tabLayout.tabCount == 3 }
        later(500)
        assertEquals(0, empty.adapter.itemCount)
        // An empty list also declines load-more.
        assertFalse("an empty list loads no more", empty.refreshLayout!!.autoLoadMore())
    }

    @Test
    fun popChainAndPop1ShowOnceEach() {
        val main = startMain()
        // Both pop-up types appear at start. The HomeActivityDialog2 ones form a chain: closing
        // one brings up the next.
        waitFor { showing<HomeActivityDialog>(main) != null && showing<HomeActivityDialog2>(main) != null }
        val first = showing<HomeActivityDialog2>(main)!!
        assertEquals("年终大促", first.item.title)
        tap(first.findViewById(R.id.ivDialogCancel))
        // showing returns the newest dialog still up, which after the first cancel is the chain's
        // second.
        val second = showing<HomeActivityDialog2>(main)!!
        assertEquals("会员专享", second.item.title)
        tap(second.findViewById(R.id.ivDialogCancel))
        assertNull(showing<HomeActivityDialog2>(main))

        // The refresh and the round trip through another tab below must not bring back any pop-up.
        val pick = category(main, 0)
        pick.refreshLayout!!.autoRefresh()
        waitFor { later(100); !pick.refreshLayout!!.isRefreshing }
        tap(main.findViewById(R.id.tab4Layout))
        tap(main.findViewById(R.id.tab1Layout))
        // The counts are cumulative since the screen opened: two chain dialogs and one single
        // dialog in all.
        assertEquals(2, shown<HomeActivityDialog2>(main).size)
        assertEquals(1, shown<HomeActivityDialog>(main).size)
        // While signed out, the pop-up's picture leads to login.
        tap(showing<HomeActivityDialog>(main)!!.findViewById(R.id.ivActivityPic))
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun recommendNeedingTaobaoAsksForItsAuthorisationThenLists() {
        // The signed-in user 100001 has no Taobao authorisation in the server state, so the
        // recommend list asks for it before listing.
        signIn()
        val main = startMain()
        waitFor { showing<AuthDialog>(main) != null }
        val auth = showing<AuthDialog>(main)!!
        assertEquals("前往淘宝授权", auth.findViewById<TextView>(R.id.stvPlatformBt).text.toString())
        tap(auth.findViewById(R.id.stvPlatformBt))
        // The tap records the authorisation on the server, so the test waits for that row to
        // appear.
        waitFor { rows("platformAuth").any { it.getString("userId") == "100001" && it.getString("platform") == "TB" } }
        val pick = (home(main).mBinding.viewPager.adapter as SimplePagerAdapter).getItem(0) as HomeCommodityFragment
        waitFor { pick.adapter.itemCount > 0 }
    }

    @Test
    fun copiedGoodsLinkOffersItsDetailAndOtherTextOffersSearch() {
        // The text mixes a title with a goods link. The app takes goods id 1001 from the URL.
        copy("【淘宝】夏季纯棉短袖T恤男 https://tb.goods.example/item/1001 快来抢")
        val main = startMain()
        // The clipboard is read after a delay, so the looper is moved past it before the wait
        // starts.
        later()
        waitFor { showing<GoodsDialog>(main) != null }
        val goods = showing<GoodsDialog>(main)!!
        assertEquals("1001", goods.platform!!.goodsId)
        screenshot(goods.window!!.decorView, "home-03-goods-dialog")
        tap(goods.findViewById(R.id.stvDialogCoupon))
        val detail = nextStarted()
        assertEquals(CommodityDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("1001", detail.getStringExtra("goodsId"))

        copy("保温杯 大容量")
        // A second main screen reads the new clipboard text when it starts.
        val again = startMain()
        later()
        waitFor { showing<ClipboardDialog>(again) != null }
        val clip = showing<ClipboardDialog>(again)!!
        // Text with no recognised goods link goes to the clipboard dialog, which shows the text
        // and searches for it.
        assertEquals("保温杯 大容量", clip.binding.tvClipboard.text.toString())
        tap(clip.binding.btnCopy)
        val search = nextStarted()
        assertEquals(SearchResultActivity::class.java.name, search.component!!.className)
        assertEquals("保温杯 大容量", search.getStringExtra("searchText"))
    }

    @Test
    fun signedInTheGoodsDialogSharesTheLinkAndCountsTheTask() {
        signIn()
        copy("https://jd.goods.example/item/2001")
        val main = startMain()
        later()
        waitFor { showing<GoodsDialog>(main) != null }
        tap(showing<GoodsDialog>(main)!!.findViewById(R.id.stvDialogShare))
        assertEquals(CommodityShareActivity::class.java.name, started())
        // The share writes a share-link row for goods 2001, and a task record of type 300 for the
        // user.
        assertEquals("2001", rows("shareLinks").last().getString("goodsId"))
        assertTrue(rows("taskRecords").any { it.getString("userId") == "100001" && it.getString("taskType") == "300" })
    }

    /** Shares the copied [link] from the goods dialog and returns the authorisation dialog the share asks for. */
    private fun shareAsking(link: String): AuthDialog {
        copy(link)
        val main = startMain()
        later()
        waitFor { showing<GoodsDialog>(main) != null }
        // Counting first tells the new authorisation dialog apart from ones shown earlier over the
        // same screen.
        val before = shown<AuthDialog>(main).size
        tap(showing<GoodsDialog>(main)!!.findViewById(R.id.stvDialogShare))
        waitFor { shown<AuthDialog>(main).size == before + 1 }
        return shown<AuthDialog>(main).last()
    }

    @Test
    fun sharingWithoutThePlatformsAuthorisationAsksForItFirst() {
        // The second test account, id 100002 in the rows checked below, has neither platform's
        // authorisation.
        signIn("13800000002")
        val taobao = shareAsking("https://tb.goods.example/item/1001")
        // The dialog's type depends on the platform: the Taobao link gives 60002 and the pdd link
        // 60001.
        assertEquals("60002", taobao.type)
        tap(taobao.findViewById(R.id.stvPlatformBt))
        waitFor { rows("platformAuth").any { it.getString("userId") == "100002" && it.getString("platform") == "TB" } }

        val pdd = shareAsking("https://pdd.goods.example/item/3001")
        assertEquals("60001", pdd.type)
        tap(pdd.findViewById(R.id.stvPlatformBt))
        // The pdd authorisation opens a VIEW intent to the server's pdd-auth page instead of
        // writing a row.
        val page = nextStarted()
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!, page.dataString!!.startsWith(server.url() + "pages/pdd-auth"))
    }

    @Test
    fun textsAlreadyAskedOrCopiedByTheAppAreNotAskedAgain() {
        copy("https://tb.goods.example/item/1001")
        val first = startMain()
        later()
        waitFor { showing<GoodsDialog>(first) != null }
        // The second screen sees the same clipboard text that was already offered, so it must not
        // ask again.
        val same = startMain()
        later()
        // The label marks this copy as the app's own, which the app does not offer.
        copy("https://jd.goods.example/item/2001", Actions.CLIP_IGNORED)
        val own = startMain()
        later()
        // A real sleep lets background work finish, and the waitFor that holds at once lets the
        // looper run what it posted. Without both, a missing dialog could just be a late one.
        Thread.sleep(1000)
        waitFor { true }
        for (screen in listOf(same, own)) {
            assertTrue(shown<GoodsDialog>(screen).isEmpty() && shown<ClipboardDialog>(screen).isEmpty())
        }
    }

    @Test
    fun newerVersionOffersTheUpdateAndDownloadsIt() {
        // Version 1.0.1 with forceUpdate 0 is expected to show a dialog that keeps its cancel
        // button.
        server.state.getJSONObject("version").apply { put("versionNo", "1.0.1"); put("forceUpdate", "0"); put("versionDescription", "修复已知问题") }
        // Storage permissions are granted up front, so the confirm tap proceeds to the download.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = startMain()
        later()
        waitFor { showing<UpdateDialog>(main) != null }
        val update = showing<UpdateDialog>(main)!!
        assertEquals("V 1.0.1", update.findViewById<TextView>(R.id.tvVersion).text.toString())
        assertEquals("修复已知问题", update.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(View.VISIBLE, update.findViewById<View>(R.id.tvCancel).visibility)
        screenshot(update.window!!.decorView, "home-04-update")
        tap(update.findViewById(R.id.tvConfirm))
        val settings = nextStarted()
        // After the confirm, the test expects the unknown-sources settings screen and a non-empty
        // update.apk in the app's Downloads dir.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        assertTrue(File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk").length() > 0)
    }

    @Test
    fun forcedUpdateCannotBeClosedAndComesBackOnResumeWhileTheSameVersionShowsNothing() {
        // A V prefix on versionNo is accepted. forceUpdate 1 hides the cancel button.
        server.state.getJSONObject("version").apply { put("versionNo", "V1.2.0"); put("forceUpdate", "1") }
        val forced = startMainController()
        later()
        waitFor { showing<UpdateDialog>(forced.get()) != null }
        val first = showing<UpdateDialog>(forced.get())!!
        assertEquals(View.GONE, first.findViewById<View>(R.id.tvCancel).visibility)
        // After pause and resume a new dialog instance shows. It is compared by identity with the
        // first.
        forced.pause().resume()
        assertTrue(showing<UpdateDialog>(forced.get()) !== first)

        // After reset, the server again reports the default version, which brings no dialog.
        server.reset()
        val current = startMain()
        later()
        Thread.sleep(1000)
        waitFor { true }
        assertTrue(shown<UpdateDialog>(current).isEmpty())

        // an older version is no update, also where a segment has two digits
        server.state.getJSONObject("version").apply { put("versionNo", "V0.9.10"); put("forceUpdate", "1") }
        // A forced update flag alone shows nothing when the version is older.
        val older = startMain()
        later()
        Thread.sleep(1000)
        waitFor { true }
        assertTrue(shown<UpdateDialog>(older).isEmpty())
    }

    @Test
    fun categoryScreenListsEachCategorysGoodsAndSwitchesOnTap() {
        // Started with the extra index set to 2.
        val screen = launch<NavCategoryActivity>(Intent(app, NavCategoryActivity::class.java).putExtra("index", 2)).get()
        val categories = screen.binding.categories
        waitFor { categories.adapter!!.itemCount == 5 }
        // Exactly one NavCategoryFragment is expected to be visible. single fails if none or
        // several are.
        fun shownList() = screen.supportFragmentManager.fragments.filterIsInstance<NavCategoryFragment>().single { !it.isHidden }
        waitFor { shownList().adapter.itemCount > 0 }
        assertEquals(listOf("2001"), shownList().adapter.data.map { it.goodsId })

        tap(categories.laidOut().getChildAt(3))
        // Tapping the fourth category swaps in that category's list, which holds goods 3002.
        waitFor { shownList().adapter.data.map { it.goodsId } == listOf("3002") }
        screenshot(screen.window.decorView, "home-05-categories")
    }
}
