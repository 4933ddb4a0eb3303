/*
 * Shows the user's earnings summary under a row of custom tabs, with one tab for each entry from
 * DataFactory.loadData(). initViews builds the tabs, routes clicks and fetches the summary for the
 * first tab. Each later tab selection restyles the tab views and fetches the summary again, using
 * the tab position plus one as the type, then writes the order count and commission into the
 * binding. onResume refreshes the balance from preferences and replaces the balance note with the
 * configured withdrawal explanation. The statement link is looked up in the agreement list before
 * the web page opens.
 */
package com.torlatec.jus.tabmine.profit

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.jus.SessionManager
import app.ui.binding.ActivityMyProfitBinding
import app.util.setThrottledClicks
import com.google.android.material.tabs.TabLayout
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import com.torlatec.jus.common.model.BodyIncome
import com.torlatec.jus.tabmain.home.model.DataFactory
import com.torlatec.jus.tabmine.profit.model.ProfitBean
import tabmine.profit.adapter.PlatformProfitAdapter
import common.util.PreferenceUtils
import common.util.ScreenUtils as ScreenUtils2
import org.json.JSONException
import org.json.JSONObject

class MyProfitActivity : MyBaseVBActivity<ActivityMyProfitBinding>() {

    /**
     * Holds the last summary response and is overwritten on each successful load.
     */
    private var profitBean: ProfitBean? = null
    /**
     * Summary type for the first load. The value 1 matches tab 0, which createTabView styles as
     * selected.
     */
    private var selectedTab = 1
    private val adapter: PlatformProfitAdapter by lazy {
        PlatformProfitAdapter()
    }

    override fun createBinding()= ActivityMyProfitBinding.inflate(layoutInflater)

    override fun initViews() {
        setToolbarTitle("我的收益")
        val user_level = SessionManager.getInstance().user.userLevel
        val limitLevel = SessionManager.getInstance().config.limitLevel

        // Hides the withdraw button once the user's level reaches the configured limit. For
        // example, level 3 with limit 2 hides it, while level 1 with limit 2 shows it.
        if(user_level.toFloat()>=limitLevel.toFloat()){
            findViewById<ImageView>(R.id.ivProfitTx).visibility=View.GONE
        }else{
            findViewById<ImageView>(R.id.ivProfitTx).visibility=View.VISIBLE
        }

        mBinding.vp2Main.adapter = adapter
        // Tab index i gets the custom view for entry i, so the tab order follows the order of the
        // loaded list.
        DataFactory.loadData().forEachIndexed { index, nav ->
            mBinding.tabFunction.run {
                addTab(newTab())
                getTabAt(index)?.let {
                    it.customView = createTabView(index, nav.text)
                }
            }
        }
        // onResume replaces this text with the configured withdrawal explanation each time it
        // runs.
        mBinding.stvRealBalance.text = intent.getStringExtra("descTime")

        // The listener is registered after the tabs are added. TabLayout's automatic selection of
        // the first added tab therefore triggers no callback, and the explicit load at the end of
        // initViews covers that tab.
        mBinding.tabFunction.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The selected tab turns bold and shows its indicator image. onTabUnselected
                // reverses both, so only one tab looks active at a time.
                tab!!.customView?.run {
                    val tvTitle = findViewById<TextView>(R.id.tvProfit)
                    val ivView = findViewById<ImageView>(R.id.ivView)
                    ivView.visibility = View.VISIBLE
                    tvTitle.setTypeface(null,  Typeface.BOLD)

                    // tab positions start at 0, the requested summary type starts at 1
                    loadIncomeSummary(tab.position+1)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab!!.customView?.run {
                    val tvTitle = findViewById<TextView>(R.id.tvProfit)
                    val ivView = findViewById<ImageView>(R.id.ivView)
                    tvTitle.setTypeface(null,  Typeface.NORMAL)
                    // INVISIBLE rather than GONE keeps the indicator's space, so the tab's size
                    // does not change when it loses selection.
                    ivView.visibility = View.INVISIBLE
                }
            }
        })


        // Clicks on these three views go through one throttled handler and are told apart by view
        // id.
        setThrottledClicks(
            mBinding.tvSettleDetail,
            mBinding.ivProfitTx,
            mBinding.tvDescribe
        ) {
            when (it.id) {
                R.id.ivProfitTx -> {

                    launchActivity(WithdrawImmediatelyActivity::class.java)


                }
                R.id.tvDescribe -> openIncomeStatement()
                R.id.tvSettleDetail ->{
                    launchActivity(SettlementDetailsActivity::class.java)
                }
            }
        }
        // Loads the summary for tab 0, because no selection callback fires for it.
        loadIncomeSummary(selectedTab)
    }

    /**
     * Sends userType as a string inside BodyIncome. On success only the order count and commission
     * texts change.
     */
    private fun loadIncomeSummary(userType:Int){
            RequestClient.getInstance().incomeSummary(BodyIncome(userType.toString())).subscribe(object : ProgressSubscriber<ProfitBean>(mContext,false) {
                override fun onNext(obj: ProfitBean) {
                    profitBean=obj
                    mBinding.tvNumOrders.text=obj.totalOrderCount
                    mBinding.tvCommission.text=obj.totalCommissionFee
                }
            })
    }

    private fun createTabView(index: Int, text: String): View {
        val tabView = LayoutInflater.from(mContext).inflate(R.layout.item_tab_profit, null)
        val tvTitle = tabView.findViewById<TextView>(R.id.tvProfit)
        val ivView = tabView.findViewById<ImageView>(R.id.ivView)
        tvTitle.text = text
        // Both branches set the same text colour. Only index 0 starts bold with its indicator
        // visible, which matches TabLayout's initial selection of the first tab.
        if (index == 0) {
            // 设置选中标签的样式
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.text_ys_black))
            tvTitle.setTypeface(null, Typeface.BOLD)
            ivView.visibility = View.VISIBLE
        } else {
            // 设置未选中标签的样式
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.text_ys_black))
            ivView.visibility = View.INVISIBLE
        }
        return tabView
    }

    override fun onResume() {
        super.onResume()
        // A missing preference is shown as empty text.
        mBinding.stvBalance.text= PreferenceUtils.getString("real_balance") ?: ""
        // A null explanation clears the note that initViews set from the intent extra.
        val describeCash = SessionManager.getInstance().config.withdrawDateExplain
        mBinding.stvRealBalance.text= describeCash ?: ""
    }

    /**
     * Fetches the agreement list, parses its string form as JSON and opens the IncomeStatement URL
     * with the navigation height appended as a query parameter. For example, URL U with height 48
     * opens U?navHeight=48. If the key is missing or the response will not parse, a JSONException
     * is thrown; it is only printed and no page opens.
     */
    private fun openIncomeStatement(){
        RequestClient.getInstance().getAgreementList().subscribe(object : ProgressSubscriber<Any>(this) {
            override fun onNext(obj: Any) {
                try {
                    val result = JSONObject(obj.toString())
                   MyCommonWebPageActivity.start(this@MyProfitActivity.mContext,"0", result.getString("IncomeStatement") + "?navHeight=${ScreenUtils2.getNavHeight(this@MyProfitActivity.mContext)}")
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
        })
    }
}
