/*
 * Shows promotional materials grouped by type, with one pager page and one tab for each type the
 * server returns. initViews requests the types and registers the tab listener. When the list
 * arrives, createFragments builds a MaterialFragment per type and createTabView builds each tab's
 * label. The selected tab has a red background and white text, and the others have a white
 * background and dark text; the listener keeps this styling in step as the selection moves.
 */
package com.torlatec.jus.tabmine.promotionalmaterials

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.dravora.model.CircleTitleBean
import app.ui.binding.ActivityPromotionalMaterialsBinding
import app.home.adapter.TitledPagerAdapter
import app.core.main.mine.material.MaterialFragment

class PromotionalMaterialsActivity : MyBaseVBActivity<ActivityPromotionalMaterialsBinding>() {
    private fun loadMaterialTypes() {
        val call = RequestClient.getInstance().materialType()
        call.subscribe(object : ProgressSubscriber<List<CircleTitleBean>>(
            mContext,
            true
        ) {
            public override fun onNext(circleTitleBeans: List<CircleTitleBean>) {
                // The title list is empty because tab labels come from the custom views attached
                // below.
                val titledPagerAdapter = TitledPagerAdapter(
                    supportFragmentManager,
                    createFragments(circleTitleBeans),
                        ArrayList<String>()
                )
                // Up to four pages on each side of the current one stay alive, so with five or
                // fewer types no page is torn down while swiping.
                binding.viewPager.offscreenPageLimit = 4
                binding.viewPager.adapter = titledPagerAdapter
                // This call creates the tabs, so custom views can only be attached after it; false
                // stops TabLayout from rebuilding its tabs when the adapter changes.
                binding.tabs.setupWithViewPager(binding.viewPager, false)
                // Tab i matches fragment i because both follow the list order; getTabAt returns
                // null for a missing index, and that index is skipped.
                circleTitleBeans.forEachIndexed { i, circleTitleBean ->
                    binding.tabs.getTabAt(i)?.setCustomView(createTabView(i,circleTitleBean.typeName))
                }
            }
        })
    }

    /**
     * 创建Fragment
     */
    private fun createFragments(circleTitleBeans: List<CircleTitleBean>): List<Fragment> {
        val fragments: MutableList<Fragment> = ArrayList()
        for (circleTitleBean in circleTitleBeans) {
            val circleContentFragment = MaterialFragment.newInstance(circleTitleBean.type)
            fragments.add(circleContentFragment)
        }
        return fragments
    }

    private fun createTabView(position:Int, tab: String): View {
        val v: View = LayoutInflater.from(mContext).inflate(R.layout.item_tab_item, null)
        val tabTv = v.findViewById<TextView>(R.id.tvSubTitle)
        tabTv.text = tab
        // Only position 0 starts in the selected style, to match the first page; with three types,
        // tab 0 is red and tabs 1 and 2 are white.
        if(position == 0){
            tabTv.setBackgroundResource(R.drawable.bg_red_tab)
            tabTv.setTextColor(ContextCompat.getColor(mContext,R.color.white))
        } else{
            tabTv.setBackgroundResource(R.drawable.bg_white)
            tabTv.setTextColor(ContextCompat.getColor(mContext,R.color.text_ys_black))
        }
        return v
    }

    override fun initViews() {
        setToolbarTitle("宣传素材")
        loadMaterialTypes()
        // Its colors must stay the same as those in createTabView, and tabs without a custom view
        // are left untouched.
        binding.tabs.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = tab!!.customView ?: return
                val tvSubTitle = customView.findViewById<TextView>(R.id.tvSubTitle)
                tvSubTitle.setBackgroundResource(R.drawable.bg_red_tab)
                tvSubTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab!!.customView ?: return
                val tvSubTitle = customView.findViewById<TextView>(R.id.tvSubTitle)
                tvSubTitle.setBackgroundResource(R.drawable.bg_white)
                tvSubTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_black))
            }
        })
    }

    override fun createBinding(): ActivityPromotionalMaterialsBinding {
        return ActivityPromotionalMaterialsBinding.inflate(layoutInflater)
    }
}
