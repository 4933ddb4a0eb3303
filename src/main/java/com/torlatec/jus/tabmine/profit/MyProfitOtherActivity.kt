/*
 * Shows the user's withdrawable balance above a two-page pager, with one page for profit and one
 * for withdrawal records, and lets the user open the withdrawal screen. initViews wires the pager
 * to two tab views. A tap on a tab moves the pager, and the page listener then restyles the tabs,
 * so both paths end in onPageSelected. Each onResume reloads the user into SessionManager and
 * refreshes the balance and the withdrawal-time text.
 */
package com.torlatec.jus.tabmine.profit

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.jus.SessionManager
import app.ui.binding.MyProfitOtherBinding
import app.util.setThrottledClicks
import app.home.adapter.TitledPagerAdapter
import app.profit.ui.ProfitFragment
import app.profit.ui.WithdrawalListFragment
import tabmine.profit.adapter.PlatformProfitAdapter
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.tabmine.login.model.User
import com.torlatec.jus.tabmine.profit.model.ProfitBean
import androidx.core.content.ContextCompat
import common.util.PreferenceUtils

class MyProfitOtherActivity : MyBaseVBActivity<MyProfitOtherBinding>(){
    private var profitBean: ProfitBean? = null

    private var pageNum = 1
    /**
     * This is a getter, so each read builds new fragment instances. Index 0 is the profit page and
     * index 1 is the withdrawal list, which matches the positions used by the tab clicks and by
     * onPageSelected.
     */
    private val fragments: MutableList<Fragment>
        get() {
            val list = ArrayList<Fragment>()
            list.add(ProfitFragment.newInstance())
            list.add(WithdrawalListFragment.newInstance())
            return list
        }
    private val model: PlatformProfitAdapter by lazy {
        PlatformProfitAdapter()
    }

    override fun createBinding(): MyProfitOtherBinding {
        return MyProfitOtherBinding.inflate(layoutInflater);
    }

    private fun loadUserInfo() {
        // Fetches the current user with a progress indicator, stores it in SessionManager and
        // shows realBalance, or an empty string when realBalance is null.
        RequestClient.getInstance().selfInfo.subscribe(object : ProgressSubscriber<User>(activity, true) {
            override fun onNext(objs: User) {
                SessionManager.getInstance().saveUser(objs)
                mBinding.tvBalance.text = objs.realBalance ?: ""
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    override fun initViews() {
        setToolbarTitle("提现")
        // This text comes from the launching intent, and onResume replaces it with the session
        // config's withdrawal date explanation.
        mBinding.tvWithdrawTime.text = intent.getStringExtra("descTime")
        // The title list is passed empty, and the two ShapeTextViews act as the tabs.
        val adapter =
            TitledPagerAdapter(supportFragmentManager, fragments, ArrayList())
        mBinding.viewPager.adapter = adapter
        val ivProfitTx = mBinding.ivProfitTx
        val stvProfit = mBinding.stvProfit
        val stvRecord = mBinding.stvRecord
        // Clicks are dispatched by view id: the image opens the withdrawal screen, and each tab
        // smooth-scrolls the pager to its page.
        setThrottledClicks(*arrayOf<View>(ivProfitTx, stvProfit, stvRecord)) { v ->
            when (v.id) {
                R.id.iv_profit_tx -> {
                    launchActivity(WithdrawImmediatelyActivity::class.java)
                }

                R.id.stvProfit -> {
                    mBinding.viewPager.setCurrentItem(0, true)
                }
                R.id.stvRecord -> {
                    mBinding.viewPager.setCurrentItem(1, true)
                }
            }
        }

        // Highlights the selected tab and resets the other one
        fun applyTabStyle(selected: ShapeTextView, unselected: ShapeTextView) {
            selected.setTextColor(ContextCompat.getColor(this, R.color.text_ys_red))
            unselected.setTextColor(ContextCompat.getColor(this, R.color.text_ys_black))
            selected.getShapeDrawableBuilder()
                .setSolidColor(ContextCompat.getColor(this, R.color.white))
                .intoBackground()
            unselected.getShapeDrawableBuilder()
                .setSolidColor(ContextCompat.getColor(this, R.color.text_ys_fe))
                .intoBackground()
        }

        // Tab styles change only here, so the look before the first page change comes from the
        // layout. Position 0 selects the profit tab, and any other position selects the record
        // tab.
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    applyTabStyle(stvProfit, stvRecord)
                } else {
                    applyTabStyle(stvRecord, stvProfit)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the balance current after the user returns from
        // WithdrawImmediatelyActivity or any other screen.
        loadUserInfo()
        mBinding.tvWithdrawTime.text = SessionManager.getInstance()
            .getConfig().withdrawDateExplain ?: ""
    }


}
