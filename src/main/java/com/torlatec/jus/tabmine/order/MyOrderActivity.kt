/*
 * Shows the user's orders as a tabbed pager with one OrderListFragment for each entry of
 * DataFactory.loadOrder(), opening on the tab index passed to start. The selected tab's status is
 * kept in currentType. A filter popup, built on first use from order types fetched in initViews,
 * posts a MessageOrderEvent on EventBus that carries the chosen dates, the selections and that
 * status. Tab styling is set up in createTabView and then updated by the tab listener.
 */
package com.torlatec.jus.tabmine.order

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.MessageOrderEvent
import com.torlatec.jus.tabmain.home.model.DataFactory
import com.torlatec.jus.tabmine.order.model.OrderPopBean
import com.torlatec.jus.tabmine.order.model.OrderTitleBean

import app.jus.Actions as EventConstants
import app.order.list.OrderListFragment
import app.order.popup.OrderPopup
import app.ui.binding.MyOrderBinding
import app.home.adapter.TitledPagerAdapter
import app.util.JsonUtils

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList
import java.util.HashMap

class MyOrderActivity:MyBaseVBActivity<MyOrderBinding>() {

    /**
     * The next three fields hold the last values confirmed in the filter popup; they stay empty or
     * null until the first confirmation.
     */
    private var startTime = ""
    private var endTime = ""
    private var mapSelect:HashMap<String,String>?=null
    /**
     * Status of the currently selected tab; it is sent with every filter event.
     */
    private var currentType = ""

    /**
     * Empty until the order-type request returns a non-empty body.
     */
    private var orderPopList:MutableList<OrderPopBean> = arrayListOf()

    /**
     * 筛选弹窗，确认后发送订单筛选事件
     * */
    private val popupWindow by lazy {
        // Confirming a filter stores the picks, resets pageIndex to 1, and broadcasts them
        // together with currentType, so listeners get both the filter and the tab status in one
        // event.
        OrderPopup(
            this,
            orderPopList
        ) { startTime, endTime, mapSelect ->
            this.startTime = startTime
            this.endTime = endTime
            pageIndex = 1
            this.mapSelect = mapSelect
            EventBus.getDefault().post(
                MessageOrderEvent(
                    EventConstants.ACTION_ORDER,
                    startTime,
                    endTime,
                    mapSelect,
                    currentType,
                    false
                )
            )
        }
    }

    /**
     * 订单popup 类型
     * */
    private fun loadOrderTypes(){
        RequestClient.getInstance().orderType()
            .subscribe(
                object: ProgressSubscriber<String>(mContext, true) {
                    // An empty response leaves the existing list unchanged.
                    override fun onNext(objs: String) {
                        if(!TextUtils.isEmpty(objs)){
                            orderPopList = JsonUtils.parseList(objs, OrderPopBean::class.java)
                        }
                    }
                }
            )
    }

    companion object {
        /**
         * The position is the tab index to open; initViews and createTabView read it back,
         * defaulting to 0.
         */
        fun start(context: Context, position: Int) {
            val intent = Intent(context, MyOrderActivity::class.java)
            intent.putExtra("position",position)
            context.startActivity(intent)
        }
    }

    /**
     * Fragments are built in the same order as DataFactory.loadOrder(), so page i shows the entry
     * at index i; for example, position 2 shows the third entry's status.
     */
    private fun buildFragments(): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        for (bean in DataFactory.loadOrder()) {
            fragments.add(OrderListFragment.newInstance(bean.status))
        }
        return fragments
    }

    override fun initViews() {
        setToolbarTitle("我的订单")
        ImmersionBar.with(this)
            .statusBarColor("#f9f9f9")
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        val viewBinding = mBinding
        // Each tap either shows the popup below the title bar with the dimmed background, or only
        // hides the background if the popup is already showing.
        viewBinding.ivOrderFilter.setOnClickListener {
            if(!popupWindow.isShowing){
                viewBinding.viewBg.visibility = View.VISIBLE
                popupWindow.showAsDropDown(mBinding.rlTitle)
            }else{
                viewBinding.viewBg.visibility = View.GONE
            }
            // Dismissing the popup in any way also hides the dimmed background.
            popupWindow.setOnDismissListener {
                viewBinding.viewBg.visibility = View.GONE
            }
        }
        viewBinding.ivOrderSearch.setOnClickListener {
            launchActivity(SearchOrderActivity::class.java)
        }
        //fragments
        viewBinding.viewPager.adapter = TitledPagerAdapter(supportFragmentManager, buildFragments(), ArrayList())
        // Keeps up to 5 pages on each side of the current one alive.
        viewBinding.viewPager.offscreenPageLimit = 5
        viewBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // This relies on loadOrder() returning the same entries in the same order each time; a
        // null title throws here.
        for ((index, bean) in DataFactory.loadOrder().withIndex()) {
            viewBinding.tabLayout.getTabAt(index)?.setCustomView(createTabView(index,bean.title!!))
        }
        // An extra outside the tab range makes getTabAt return null, which throws here.
        viewBinding.tabLayout.getTabAt(intent.getIntExtra("position",0))!!.select()
        // The listener is attached only after this select, so the starting tab's status has to be
        // set by hand here.
        currentType = DataFactory.loadOrder()[intent.getIntExtra("position",0)].status?:""
        viewBinding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tab with no custom view returns early, which also leaves currentType
                // unchanged.
                val view = tab!!.customView?:return
                val textView = view.findViewById<TextView>(R.id.tvLabel)
                val ivView = view.findViewById<ImageView>(R.id.ivView)
                ivView.visibility = View.VISIBLE
                textView.setTypeface(null, Typeface.BOLD)
                // tab.position indexes the same list the fragments were built from, so currentType
                // matches the page shown.
                currentType = DataFactory.loadOrder()[tab.position].status?:""
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab!!.customView?:return
                val textView = view.findViewById<TextView>(R.id.tvLabel)
                val ivView = view.findViewById<ImageView>(R.id.ivView)
                //设置未选中状态
                textView.setTypeface(null, Typeface.NORMAL)
                // INVISIBLE rather than GONE keeps the indicator's space, so the label does not
                // shift.
                ivView.visibility = View.INVISIBLE
            }
        })

        // Runs asynchronously, and the popup list is filled whenever the response arrives.
        loadOrderTypes()
    }

    override fun createBinding(): MyOrderBinding {
        return MyOrderBinding.inflate(layoutInflater)
    }

    /**
     * Both branches use the same text colour; only the bold weight and the indicator mark the tab
     * picked by the position extra.
     */
    private fun createTabView(position:Int,text:String):View{
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_tab_order, null)
        val textView = view.findViewById<TextView>(R.id.tvLabel)
        val ivView = view.findViewById<ImageView>(R.id.ivView)
        textView.text = text
        //传入位置对应的Tab默认被选中
        if (position == intent.getIntExtra("position",0)) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_black))
            textView.setTypeface(null, Typeface.BOLD)
            ivView.visibility = View.VISIBLE
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_black))
            ivView.visibility = View.INVISIBLE
        }
        return view
    }
}
