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

import app.core.module.EventConstants
import app.order.list.OrderListFragment
import app.order.popup.OrderPopup
import app.ui.binding.MyOrderBinding
import app.home.adapter.TitledPagerAdapter
import app.util.JsonUtils

import e.l.d.d_2

import i.i.a.i_2

import p.b.a.c_2

import java.util.ArrayList
import java.util.HashMap

class MyOrderActivity:MyBaseVBActivity<MyOrderBinding>() {

    private var startTime = ""
    private var endTime = ""
    private var mapSelect:HashMap<String,String>?=null
    private var currentType = ""

    private var orderPopList:MutableList<OrderPopBean> = arrayListOf()

    /**
     * 筛选弹窗，确认后发送订单筛选事件
     * */
    private val popupWindow by lazy {
        // The lambda parameters shadow the fields, hence the explicit this. on each assignment.
        OrderPopup(
            this,
            orderPopList
        ) { startTime, endTime, mapSelect ->
            this.startTime = startTime
            this.endTime = endTime
            // Filtering restarts paging at page 1 before the event is sent, so results are not
            // appended to a stale page.
            setPageIndex(1)
            this.mapSelect = mapSelect
            // The event carries currentType so list pages can filter by the tab selected at the
            // time the popup is confirmed, not when it was opened.
            c_2.f().q(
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
            .b(
                object: ProgressSubscriber<String>(mContext, true) {
                    override fun onNext(objs: String) {
                        if(!TextUtils.isEmpty(objs)){
                            // An empty response leaves the previous list untouched rather than
                            // clearing it.
                            orderPopList = JsonUtils.fromJsonArray(objs, OrderPopBean::class.java)
                        }
                    }
                }
            )
    }

    companion object {
        fun start(context: Context, position: Int) {
            val intent = Intent(context, MyOrderActivity::class.java)
            // The position is the tab index to select on open; it must be within the order list
            // size or the selection below fails on null.
            intent.putExtra("position",position)
            context.startActivity(intent)
        }
    }

    private fun buildFragments(): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        // One fragment per entry of DataFactory.loadOrder(), in the same order as the tab titles
        // below, so index i pairs a page with its tab.
        for (bean in DataFactory.loadOrder()) {
            fragments.add(OrderListFragment.FACTORY.newInstance(bean.status))
        }
        return fragments
    }

    override fun initViews() {
        setTitleText("我的订单")
        i_2.Y2(this)
            .s2("#f9f9f9")
            .C2(true)
            .P(true)
            .P0()
        val viewBinding = getBinding3()
        viewBinding.layoutFilter.setOnClickListener {
            if(!popupWindow.isShowing){
                viewBinding.viewShade.visibility = View.VISIBLE
                popupWindow.showAsDropDown(getBinding3().layoutHeader)
            }else{
                viewBinding.viewShade.visibility = View.GONE
            }
            // The dismiss listener is set on every click so the shade hides however the popup
            // closes, including outside taps.
            popupWindow.setOnDismissListener {
                viewBinding.viewShade.visibility = View.GONE
            }
        }
        viewBinding.layoutSearch.setOnClickListener {
            openActivity(SearchOrderActivity::class.java)
        }
        //fragments
        viewBinding.viewPager.adapter = TitledPagerAdapter(supportFragmentManager, buildFragments(), ArrayList())
        // Keeps up to five neighbouring pages alive so switching tabs does not reload their lists.
        viewBinding.viewPager.offscreenPageLimit = 5
        viewBinding.tabLayout.setupWithViewPager(getBinding3().viewPager)
        for ((index, bean) in DataFactory.loadOrder().withIndex()) {
            // Tabs exist only after setupWithViewPager, so custom views must be set after that
            // call; a null title throws here.
            viewBinding.tabLayout.y(index)?.t(createTabView(index,bean.title!!))
        }
        viewBinding.tabLayout.y(intent.getIntExtra("position",0))!!.p()
        viewBinding.tabLayout.setOnTabSelectedListener(object : TabLayout.d_2 {
            override fun b(tab: TabLayout.g_2?) {
                val view = tab!!.f()?:return
                val textView = view.findViewById<TextView>(R.id.tvTitle)
                val ivView = view.findViewById<ImageView>(R.id.ivView)
                ivView.visibility = View.VISIBLE
                textView.setTypeface(null, Typeface.BOLD)
                // tab.i() indexes the same list the fragments were built from, so currentType
                // matches the page shown.
                currentType = DataFactory.loadOrder()[tab.i()].status?:""
            }

            override fun a(tab: TabLayout.g_2?) {

            }

            override fun c(tab: TabLayout.g_2?) {
                val view = tab!!.f()?:return
                val textView = view.findViewById<TextView>(R.id.tvTitle)
                val ivView = view.findViewById<ImageView>(R.id.ivView)
                //设置未选中状态
                textView.setTypeface(null, Typeface.NORMAL)
                ivView.visibility = View.INVISIBLE
            }
        })

        loadOrderTypes()
    }

    override fun createBinding(): MyOrderBinding {
        return MyOrderBinding.inflate(layoutInflater)
    }

    private fun createTabView(position:Int,text:String):View{
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_tab_order, null)
        val textView = view.findViewById<TextView>(R.id.tvTitle)
        val ivView = view.findViewById<ImageView>(R.id.ivView)
        textView.text = text
        //传入位置对应的Tab默认被选中
        if (position == intent.getIntExtra("position",0)) {
            textView.setTextColor(d_2.e(mContext, R.color.text_ys_black))
            textView.setTypeface(null, Typeface.BOLD)
            ivView.visibility = View.VISIBLE
        } else {
            textView.setTextColor(d_2.e(mContext, R.color.text_ys_black))
            ivView.visibility = View.INVISIBLE
        }
        return view
    }
}
