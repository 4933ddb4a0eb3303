/*
 * Signs in, opens the main screen's mine tab and drives the lists it leads to: collections,
 * footprints, orders with their filter and search, and fans. The lists are checked against the
 * server's rows. Rows are read through the lists' BaseQuickAdapter data and reached by scrolling,
 * then letting the looper lay them out. Pulls are simulated by calling the SmartRefreshLayout's
 * stored listeners through reflection. Deletions are checked in both the list and the server's
 * rows for the user. One test covers ConfirmDialog's one-button alert on a bare activity.
 */
package com.torlatec.jus

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.order.list.OrderListFragment
import app.tabmine.collection.CollectionFragment
import app.util.ConfirmDialog
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmine.collection.CollectionActivityV2
import com.torlatec.jus.tabmine.collection.model.NewCollectionBean
import com.torlatec.jus.tabmine.fans.FansActivity
import com.torlatec.jus.tabmine.fans.FansDetailActivity
import com.torlatec.jus.tabmine.fans.model.FansBean
import com.torlatec.jus.tabmine.invitfriends.InviteFriendsActivity
import com.torlatec.jus.tabmine.order.MyOrderActivity
import com.torlatec.jus.tabmine.order.SearchOrderActivity
import com.torlatec.jus.tabmine.order.model.OrderListBean
import com.torlatec.jus.tabmine.tracks.TracksActivity
import com.torlatec.jus.tabmine.tracks.model.NewTracksBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The mine tab's lists: collections, footprints, orders (tabs, filter, search) and fans, against the stand-in server. */
class ListsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Lets pending layout and delayed work run (rows of lists are laid out on a frame). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** What a pull on the list does: its refresh (down) or load-more (up) listener runs. */
    private fun SmartRefreshLayout.pull(up: Boolean) {
        // Reads the layout's private listener field by name. getDeclaredField throws
        // NoSuchFieldException when no such field exists.
        val field = SmartRefreshLayout::class.java.getDeclaredField(if (up) "mLoadMoreListener" else "mRefreshListener")
        field.isAccessible = true
        // Calls the listener directly, as the layout does when a pull completes, without going
        // through touch handling.
        if (up) (field.get(this) as OnLoadMoreListener).onLoadMore(this) else (field.get(this) as OnRefreshListener).onRefresh(this)
    }

    private fun RecyclerView.row(position: Int): View {
        // Scrolls first so the row is bound. findViewHolderForAdapterPosition returns null for a
        // row that is not laid out, and the !! turns that into a failure.
        scrollToPosition(position)
        settle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.items(): List<T> = ((this as? SwipeRecyclerView)?.originAdapter ?: adapter as BaseQuickAdapter<T, *>).let {
        (it as BaseQuickAdapter<T, *>).data
    }

    /** The mine tab, signed in: where the app starts these lists from. */
    private fun mineTab(): View {
        // Sign-in and the privacy agreement are both in place before the main activity is built.
        signIn()
        agreePrivacy()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        tap(main.findViewById(R.id.tab5Layout))
        return main.window.decorView
    }

    /** Taps the mine tab's module of that title; the intent it starts. */
    private fun openModule(title: String): Intent {
        // Reads the one intent that the module's tap started.
        tapModule(mineTab().findViewById(R.id.rvModule), title)
        return nextStarted()
    }

    /**
     * Synchronised on the server object, so this read does not interleave with other code that
     * locks it. Returns the ids of the user's rows in that array.
     */
    private fun ids(name: String, userId: String) = synchronized(server) {
        server.state.getJSONArray(name).map { it as JSONObject }.filter { it.getString("userId") == userId }.map { it.getInteger("id") }
    }

    /**
     * Taps the confirm button of the most recent dialog. Callers run it right after the action
     * that brings up the confirmation.
     */
    private fun confirmDialog() = tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))

    private fun openCollection(): CollectionActivityV2 {
        tap(mineTab().findViewById(R.id.ivMineSchool))
        // Builds the collection screen from the intent the tap started.
        return launch<CollectionActivityV2>(nextStarted()).get()
    }

    private fun collectionList(activity: CollectionActivityV2): RecyclerView {
        // The fragment is added into drop_down_container after the activity starts, so the test
        // waits for it before reading its binding.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.drop_down_container) is CollectionFragment }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.drop_down_container) as CollectionFragment
        return fragment.requireBinding().list
    }

    @Test
    fun collectionsShowPerPlatformAndDeleteTheSelectedOnes() {
        val activity = openCollection()
        val tabs = activity.binding.tabPlatforms
        waitFor { tabs.tabCount == 3 }
        assertEquals("淘宝", tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.stvText).text)
        val list = collectionList(activity)
        // The first platform tab holds three collections.
        waitFor { list.items<Any>().size == 3 }
        assertTrue(list.row(0).findViewById<TextView>(R.id.tagTv).text.endsWith("无线蓝牙耳机降噪"))
        screenshot(activity.window.decorView, "lists-collections")

        tap(list.row(0).findViewById(R.id.sclItem))
        val detail = nextStarted()
        assertEquals(CommodityDetailActivity::class.java.name, detail.component!!.className)
        // The first row is goods 1002.
        assertEquals("1002", detail.getStringExtra("goodsId"))

        // The title bar's right button switches to edit mode, where rows can be checked.
        tap(activity.binding.layoutTitleBar.abRight)
        tap(list.row(0).findViewById(R.id.ivCb))
        val bottom = (activity.supportFragmentManager.findFragmentById(R.id.drop_down_container) as CollectionFragment).requireBinding()
        assertEquals("已选1个内容", bottom.selectTooltip.text.toString())
        tap(bottom.deleteButton)
        confirmDialog()
        waitFor { list.items<Any>().size == 2 }
        // Deleting the one selected row leaves two rows in the list and ids 1, 2, 4 and 5 on the
        // server for user 100001.
        assertEquals(listOf(1, 2, 4, 5), ids("collections", "100001"))
    }

    @Test
    fun collectionsSortAndStatusMenusReloadTheList() {
        val activity = openCollection()
        val list = collectionList(activity)
        waitFor { list.items<Any>().size == 3 }
        val menus = activity.binding.dropDownMenu
        // opens a menu of the drop-down by its header and picks a row of it
        fun pick(header: String, position: Int) {
            val found = arrayListOf<View>()
            menus.findViewsWithText(found, header, View.FIND_VIEWS_WITH_TEXT)
            tap(found.first())
            val lists = mutableListOf<ListView>()
            fun collect(v: View) { if (v is ListView) lists += v else if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
            collect(menus)
            lists.single { it.isShown }.performItemClick(null, position, 0)
            settle()
        }
        pick("排序", 1)
        // Sort option 1 puts goods 1009 first.
        waitFor { list.items<NewCollectionBean>().map { it.goodsId } == listOf("1009", "1001", "1002") }
        // the goods gone from the catalogue is shown as invalid and opens nothing
        tap(list.row(0).findViewById(R.id.sclItem))
        assertEquals("该商品已失效", ShadowToast.getTextOfLatestToast())
        pick("状态", 1)
        // Status option 1 leaves the two valid goods.
        waitFor { list.items<NewCollectionBean>().map { it.goodsId } == listOf("1001", "1002") }
        // The status header now reads 有效, the option just picked. Option 2 there leaves only the
        // invalid 1009.
        pick("有效", 2)
        waitFor { list.items<NewCollectionBean>().map { it.goodsId } == listOf("1009") }
    }

    private fun openTracks(): TracksActivity {
        return launch<TracksActivity>(openModule("我的足迹")).get()
    }

    @Test
    fun footprintsAreGroupedByDayAndDeletedBySelection() {
        val activity = openTracks()
        val groups = activity.binding.rvTracks
        waitFor { groups.items<NewTracksBean>().isNotEmpty() }
        // A day group holds its own inner list; the detail opens from that inner list's first row.
        tap(groups.row(0).findViewById<RecyclerView>(R.id.rvItem).row(0).findViewById(R.id.sclItem))
        assertEquals(CommodityDetailActivity::class.java.name, nextStarted().component!!.className)

        tap(activity.binding.tvEdit)
        assertEquals(View.VISIBLE, activity.binding.llBottom.visibility)
        tap(activity.binding.llAllSelect)
        // Select all covers the 20 rows loaded so far, not the 24 on the server.
        assertEquals("20", activity.binding.tvCollectionNum.text.toString())
        tap(activity.binding.stvDelete)
        confirmDialog()
        // the 20 shown are gone; the next four come up on the reload
        waitFor { ids("footprints", "100001").size == 4 }
        waitFor { groups.items<NewTracksBean>().sumOf { it.list.size } == 4 }
        // the reload cleared the selection with the rows: deleting again asks for a choice first
        tap(activity.binding.stvDelete)
        assertEquals("请选择需要删除的收藏商品", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun alertDialogConfirmsWithItsOneButton() {
        var confirmed = false
        // A bare Activity is enough to host the dialog.
        ConfirmDialog(Robolectric.buildActivity(android.app.Activity::class.java).setup().get()).showAlertDialog("提示", "内容") { confirmed = true }
        val dialog = ShadowDialog.getLatestDialog()
        // The alert hides cancel and shows only OK.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.btn_cancel, R.id.btn_ok).map { dialog.findViewById<View>(it).visibility })
        tap(dialog.findViewById(R.id.btn_ok))
        assertTrue(confirmed)
    }

    @Test
    fun footprintsOfOneDayAreMergedAcrossPages() {
        val activity = openTracks()
        val groups = activity.binding.rvTracks
        waitFor { groups.items<NewTracksBean>().size == 2 }
        // The first page of 20 splits into two days of 12 and 8.
        assertEquals(listOf(12, 8), groups.items<NewTracksBean>().map { it.list.size })
        screenshot(activity.window.decorView, "lists-footprints")
        activity.binding.refreshLayout.pull(up = true)
        // The second page's four rows belong to the second day. They join its group instead of
        // starting a new one, giving 12 and 12.
        waitFor { groups.items<NewTracksBean>().sumOf { it.list.size } == 24 }
        assertEquals(listOf("2026-06-10", "2026-06-09"), groups.items<NewTracksBean>().map { it.dateTime })
        assertEquals(listOf(12, 12), groups.items<NewTracksBean>().map { it.list.size })
    }

    /** My orders from the mine tab: its order row (all) or a status of its order grid. */
    private fun openOrders(status: Int): MyOrderActivity {
        val mine = mineTab()
        // Status 0 taps the order row. A status of 1 or more taps grid cell status - 1, so status
        // 1 is the first cell.
        tap(if (status == 0) mine.findViewById(R.id.llOrder) else mine.findViewById<RecyclerView>(R.id.rvOrder).row(status - 1))
        return launch<MyOrderActivity>(nextStarted()).get()
    }

    /** The list of the status tab ("" = all, "12" paid, "14" received, "3" settled, "13" invalid). */
    private fun orderList(activity: MyOrderActivity, status: String): RecyclerView {
        // A tab's fragment exists only once its page is created. A null binding means its view has
        // not been made yet.
        fun tab() = activity.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
            .firstOrNull { it.arguments?.getString("status") == status && it.binding != null }
        // settle runs on each poll, so pages created on a later frame are found.
        waitFor { settle(); tab() != null }
        return tab()!!.requireBinding().recyclerView
    }

    @Test
    fun ordersListByStatusCopyTheIdAndOpenTheGoods() {
        val activity = openOrders(1)
        // Opening from the first grid cell selects tab 1, whose list is the status-12 orders.
        assertEquals(1, activity.binding.tabLayout.selectedTabPosition)
        val paid = orderList(activity, "12")
        waitFor { paid.items<OrderListBean>().size == 6 }
        assertTrue(paid.items<OrderListBean>().all { it.orderStatus == "12" })
        val first = paid.items<OrderListBean>()[0]
        screenshot(activity.window.decorView, "lists-orders")

        tap(paid.row(0).findViewById(R.id.ivOrderCopy))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the parent order id on the clipboard.
        assertEquals(first.parentOrderId, clipboard.text.toString())

        tap(paid.row(0))
        val detail = nextStarted()
        assertEquals(CommodityDetailActivity::class.java.name, detail.component!!.className)
        // Tapping the row opens the detail of the ordered item.
        assertEquals(first.itemId, detail.getStringExtra("goodsId"))
    }

    @Test
    fun orderFilterNeedsAWholeTimeRangeAndReloadsEveryTab() {
        val activity = openOrders(0)
        val all = orderList(activity, "")
        val received = orderList(activity, "14")
        // Both tabs are loaded up front, so the filter's effect on each can be checked.
        waitFor { all.items<OrderListBean>().size == 20 && received.items<OrderListBean>().size == 6 }
        tap(activity.binding.ivOrderFilter)
        val popup = shadowOf(app).latestPopupWindow.contentView
        val groups = popup.findViewById<RecyclerView>(R.id.rvPopOrder)
        screenshot(popup, "lists-order-filter")
        // 平台: 京东
        tap(groups.row(0).findViewById<RecyclerView>(R.id.rv).row(2).findViewById(R.id.tvItemStatus))
        // The dates are written into the popup's text views, which the confirm reads.
        popup.findViewById<TextView>(R.id.tvStartTime).text = "2026-06-01"
        tap(popup.findViewById(R.id.tvConfirm))
        // A start time without an end time is refused with a toast, and the lists are not
        // reloaded.
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast())
        popup.findViewById<TextView>(R.id.tvEndTime).text = "2026-06-20"
        tap(popup.findViewById(R.id.tvConfirm))
        // Only JD orders in the range remain: three in the all tab, and one of them in the
        // received tab.
        waitFor { all.items<OrderListBean>().map { it.orderId } == listOf("JD20260016", "JD20260017", "JD20260018") }
        waitFor { received.items<OrderListBean>().map { it.orderId } == listOf("JD20260018") }
    }

    @Test
    fun orderSearchFindsByKeywordAndPages() {
        val orders = openOrders(0)
        tap(orders.binding.ivOrderSearch)
        val search = launch<SearchOrderActivity>(nextStarted()).get()
        val list = search.binding.orderList
        search.binding.searchInput.setText("耳机")
        // The search runs on the keyboard's search action.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.items<OrderListBean>().size == 2 }
        assertTrue(list.items<OrderListBean>().all { it.itemTitle!!.contains("耳机") })

        search.binding.searchInput.setText("")
        // An empty keyword with a refresh lists all orders, 20 per page.
        search.binding.refreshLayout.pull(up = false)
        waitFor { list.items<OrderListBean>().size == 20 }
        search.binding.refreshLayout.pull(up = true)
        // The load-more adds the remaining four.
        waitFor { list.items<OrderListBean>().size == 24 }
        // a new search after a load-more starts again at page 1
        search.binding.searchInput.setText("耳机")
        tap(search.binding.searchButton)
        waitFor { list.items<OrderListBean>().size == 2 }
    }

    private fun openFans(): FansActivity {
        return launch<FansActivity>(openModule("我的粉丝")).get()
    }

    @Test
    fun fansShowStatsListDetailAndInvite() {
        val activity = openFans()
        val b = activity.binding
        // The totals come from the fans statistics: 5 in all, 4 direct, 2 valid.
        waitFor { b.tvTotalFans.text.toString() == "5" }
        assertEquals("4", b.tvDirectFans.text.toString())
        assertEquals("2", b.tvValidFans.text.toString())
        waitFor { b.recyclerView.items<FansBean>().size == 4 }
        assertEquals(listOf("老王", "阿美", "阿林", "小周"), b.recyclerView.items<FansBean>().map { it.nickName })
        screenshot(activity.window.decorView, "lists-fans")

        tap(b.recyclerView.row(3))
        val detail = launch<FansDetailActivity>(nextStarted()).get()
        // Row 3 is the fourth fan. Its detail shows the withdrawal amount and a count of 1.
        waitFor { detail.binding.withdrawal.text.toString() == "37.80" }
        assertEquals("1", detail.binding.zy.text.toString())
        screenshot(detail.window.decorView, "lists-fans-detail")

        tap(b.ivMineProfit)
        assertEquals(InviteFriendsActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun fansFilterByKeywordTypeAndTime() {
        val activity = openFans()
        val list = activity.binding.recyclerView
        waitFor { list.items<FansBean>().size == 4 }
        activity.binding.etSearch.setText("小周")
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.items<FansBean>().map { it.nickName } == listOf("小周") }
        activity.binding.etSearch.setText("")
        // Searching with the keyword cleared restores all four fans.
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.items<FansBean>().size == 4 }

        tap(activity.binding.filterView)
        val dialog = ShadowDialog.getLatestDialog()
        // Picks the first type row before setting the time range.
        tap(dialog.findViewById<RecyclerView>(R.id.rvDialogFans).row(0))
        dialog.findViewById<TextView>(R.id.tvStartTime).text = "2026-05-01 00:00:00"
        // An end time is required and must not come before the start time. Each rejection shows a
        // toast, and the dialog stays open for the next try.
        tap(dialog.findViewById(R.id.tvConfirm))
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<TextView>(R.id.tvEndTime).text = "2026-04-01 00:00:00"
        tap(dialog.findViewById(R.id.tvConfirm))
        assertEquals("开始时间不可大于结束时间", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<TextView>(R.id.tvEndTime).text = "2026-12-31 00:00:00"
        tap(dialog.findViewById(R.id.tvConfirm))
        // valid fans registered since May: 老王 only (小周 joined in April)
        waitFor { list.items<FansBean>().map { it.nickName } == listOf("老王") }
    }
}
