/*
 * Shows the orders for one status in a paged list with pull-to-refresh and load-more, and reloads
 * from page 1 when an order filter event arrives. initView wires the adapter, the refresh
 * listener, the click handlers and EventBus, then makes the first request. Every request goes
 * through loadOrderList, which builds its parameters from the status argument, the current page
 * and the stored filter fields. Tapping a row runs two requests in turn, jumpDetail and then
 * goodsDetail, before a detail screen chosen by classType opens.
 */
package app.order.list

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.jus.Actions
import app.base.BaseBindingFragment
import app.util.clearRefreshOffsets
import app.util.copyToClipboard
import app.util.showToastWithAppContext
import app.ui.binding.FragmentOrderListBinding
import app.order.adapter.OrderListAdapter
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.BodyGoodsDetail
import com.torlatec.jus.common.model.BodyJump
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.common.model.MessageOrderEvent
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.commodity.CommodityNewDetailActivity
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import com.torlatec.jus.tabmine.order.model.OrderJumpBean
import com.torlatec.jus.tabmine.order.model.OrderListBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单列表Fragment - 显示具体状态的订单列表
 */
class OrderListFragment : BaseBindingFragment<FragmentOrderListBinding>() {

    /**
     * Created lazily on first use, then kept as the one instance bound to the RecyclerView and
     * filled by every response.
     */
    private val adapter by lazy { OrderListAdapter() }
    /**
     * Comes from the "status" argument and is sent with every request.
     */
    private var orderStatus = ""
    /**
     * Stays empty until a filter event sets it, and empty dates are left out of the request.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * Null means the request carries no extra parameters.
     */
    private var extraParams: HashMap<String, String>? = null
    /**
     * The page last applied to the list, so after pages 1 and 2 load it is 2 and the next
     * load-more asks for page 3.
     */
    private var loadedPageIndex = 1

    override fun createBinding(): FragmentOrderListBinding {
        return FragmentOrderListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check keeps a second initView call from registering again, which
            // EventBus rejects with an exception.
            EventBus.getDefault().register(this)
        }

        requireBinding().recyclerView.adapter = adapter
        arguments?.let {
            // The argument must be present, because a missing "status" throws here.
            orderStatus = it.getString("status")!!
        }
        
        // 刷新加载
        requireBinding().refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page follows the last page that loaded successfully, so a failed
                // request is asked for again on the next load-more.
                pageIndex = loadedPageIndex + 1
                // Passing the stored filter fields keeps the current filter when the next page
                // loads.
                loadOrderList(startTime, endTime, extraParams)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Restarting at page 1 makes onNext replace the list instead of appending to it.
                pageIndex = 1
                loadOrderList(startTime, endTime, extraParams)
            }
        })
        
        // Only the copy icon's child click does anything, as onOrderCopyClick shows.
        adapter.setOnItemChildClickListener { clickedAdapter, view, position ->
            onOrderCopyClick(clickedAdapter, view, position)
        }
        adapter.setOnItemClickListener { clickedAdapter, view, position ->
            onOrderItemClick(clickedAdapter, view, position)
        }
        
        requireBinding().layoutEmpty.stvFinish.setOnClickListener {
            onBackClick(it)
        }
        
        // On the first load the dates are empty and there are no extras, so only status and paging
        // are sent.
        loadOrderList(startTime, endTime, extraParams)
    }

    private fun loadOrderList(
        orderStartTime: String?,
        orderEndTime: String?,
        extraParams: HashMap<String, String>?
    ) {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(orderStartTime)) {
            params["orderStartTime"] = orderStartTime ?: ""
        }
        if (!TextUtils.isEmpty(orderEndTime)) {
            params["orderEndTime"] = orderEndTime ?: ""
        }
        params["orderStatus"] = orderStatus
        params["pageNum"] = "${pageIndex}"
        params["pageSize"] = "${pageSize}"
        if (extraParams != null) {
            // The extras go in last, so any matching key overrides a value built above, for
            // example an extra "pageNum" of "5" replaces the computed page.
            params.putAll(extraParams)
        }
        
        RequestClient.getInstance().orderList(params).subscribe(object : ProgressSubscriber<CommonListBean<OrderListBean>>(mContext, false) {
            override fun onNext(objBean: CommonListBean<OrderListBean>) {
                val refreshLayout = requireBinding().refreshLayout
                refreshLayout.clearRefreshOffsets()
                // Page 1 replaces the rows and any later page appends, which is why refresh and
                // filter events reset pageIndex first.
                if (pageIndex == 1) {
                    adapter.setList(objBean.rows)
                } else {
                    adapter.addData(objBean.rows)
                }
                // Set only on a successful response, so a failed page is not counted as loaded.
                loadedPageIndex = pageIndex
                // Checks the whole list, so an empty page 3 after earlier rows still leaves the
                // list visible.
                if (adapter.data.size == 0) {
                    requireBinding().layoutEmpty.emptyView.visibility = View.VISIBLE
                } else {
                    requireBinding().layoutEmpty.emptyView.visibility = View.GONE
                }
            }
        })
    }

    private fun onBackClick(view: View) {
        // The empty view's button closes the whole host activity, not only this fragment.
        activity?.finish()
    }

    private fun onOrderCopyClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val orderListBean = baseQuickAdapter.getItem(position) as OrderListBean
        when (view.id) {
            R.id.ivOrderCopy -> {
                // The order must have a non-null parentOrderId, or the copy throws.
                copyToClipboard(mContext, orderListBean.parentOrderId!!)
            }
        }
    }

    private fun onOrderItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val orderListBean = baseQuickAdapter.getItem(position) as OrderListBean
        // A null jumpDetail still allows the jump, and only an explicit false or an empty itemId
        // blocks it.
        if (!(orderListBean.itemId.isNullOrEmpty()) && orderListBean.jumpDetail != false) {
            jumpToOrderDetail(orderListBean)
        }
    }

    private fun jumpToOrderDetail(orderListBean: OrderListBean) {
        RequestClient.getInstance().jumpDetail(BodyJump(orderListBean.id!!)).subscribe(object : ProgressSubscriber<OrderJumpBean>(mContext, true) {
            override fun onNext(orderJumpBean: OrderJumpBean) {
                // The server's answer decides, and a false or null jumpDetail ends the tap
                // silently.
                if (orderJumpBean.jumpDetail == true) {
                    // Null row fields are sent as empty strings.
                    loadGoodsDetail(orderListBean.itemId ?: "", orderListBean.platform ?: "", orderListBean.shareUrl ?: "")
                }
            }
        })
    }

    private fun loadGoodsDetail(itemId: String, platform: String, shareUrl: String) {
        RequestClient.getInstance().goodsDetail(BodyGoodsDetail(itemId, platform, shareUrl)).subscribe(object : ProgressSubscriber<PlatformBean>(mContext, false) {
            override fun onNext(platformBean: PlatformBean) {
                if (!TextUtils.isEmpty(platformBean.goodsId)) {
                    // A classType of "2" opens the newer screen with its extra fields, and any
                    // other value, null included, opens CommodityDetailActivity.
                    if (TextUtils.equals("2", platformBean.classType)) {
                        CommodityNewDetailActivity.start(
                            mContext, 
                            platformBean.goodsId ?: "",
                            platformBean.platform ?: "",
                            platformBean.shareUrl ?: "",
                            platformBean.mtPlatform ?: "",
                            platformBean.bizLine ?: "",
                            platformBean.listTopicId ?: ""
                        )
                    } else {
                        CommodityDetailActivity.start(
                            mContext,
                            platformBean.goodsId ?: "",
                            platformBean.platform ?: "",
                            platformBean.shareUrl ?: ""
                        )
                    }
                } else {
                    // An empty goodsId from the server is shown to the user as an unavailable
                    // product.
                    showToastWithAppContext("商品不存在或已下架")
                }
            }
        })
    }

    /**
     * Delivered on the main thread because the handler updates the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageOrderEvent) {
        // Other event types are ignored.
        if (messageEvent.type == Actions.ACTION_ORDER) {
            pageIndex = 1
            startTime = messageEvent.startTime
            endTime = messageEvent.endTime
            // The filter is stored so that later refresh and load-more requests reuse it.
            extraParams = messageEvent.map as HashMap<String, String>?
            loadOrderList(messageEvent.startTime, messageEvent.endTime, messageEvent.map as HashMap<String, String>?)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消注册EventBus
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * 创建订单列表Fragment
         * @param status 订单状态
         */
        @JvmStatic
        fun newInstance(status: String?): OrderListFragment {
            val fragment = OrderListFragment()
            val bundle = Bundle()
            // The status is stored under the key that initView reads.
            bundle.putString("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
