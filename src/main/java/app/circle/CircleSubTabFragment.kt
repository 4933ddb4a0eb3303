/*
 * Shows one circle category's second-level tabs. The category comes as a serialized
 * CircleTitleBean in the arguments, written by create. Each entry of the bean's list becomes a
 * CircleListFragment page in a ViewPager tied to the TabLayout. Every tab gets a custom view whose
 * text is the entry's typeName. The first tab starts highlighted and the others plain, and the
 * selection listener swaps the two styles as the user moves between tabs.
 */
package app.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.BaseBindingFragment
import app.home.adapter.HomeCommodityAdapter
import app.home.adapter.TitledPagerAdapter
import app.ui.binding.FragmentCircleSubBinding
import com.google.android.material.tabs.TabLayout
import com.torlatec.jus.R
import com.torlatec.jus.dravora.model.CircleTitleBean
import androidx.core.content.ContextCompat

class CircleSubTabFragment : BaseBindingFragment<FragmentCircleSubBinding>() {
    private var circleBean: CircleTitleBean? = null
    private val lazyAdapter: Lazy<HomeCommodityAdapter> = lazy {
        HomeCommodityAdapter()
    }

    private fun getAdapter(): HomeCommodityAdapter {
        return lazyAdapter.value
    }

    /**
     * Builds one page per sub-tab in list order, so page i lines up with the tab later fetched by
     * getTabAt(i); the bean's type is passed along, or null if no bean was read.
     */
    private fun createContentFragments(list: List<CircleTitleBean.ListDTO>): List<Fragment> {
        val fragments = ArrayList<Fragment>()
        list.forEach { tab ->
            fragments.add(CircleListFragment.create(circleBean?.type, tab))
        }
        return fragments
    }

    /**
     * The selection listener is attached only after the tabs are built, so it never styles the
     * first tab; position 0 must get the selected look here.
     */
    private fun createTabView(position: Int, title: String): View {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_tab_item, null)
        val tvSubTitle = view.findViewById<TextView>(R.id.tvSubTitle)
        tvSubTitle.text = title
        // These two styles are the same ones onTabSelected and onTabUnselected apply, so a tab
        // looks the same before and after any switch.
        when {
            position == 0 -> {
                tvSubTitle.setBackgroundResource(R.drawable.bg_red_tab)
                val color = ContextCompat.getColor(mContext, R.color.white)
                tvSubTitle.setTextColor(color)
            }

            else -> {
                tvSubTitle.setBackgroundResource(R.drawable.bg_white)
                val color = ContextCompat.getColor(mContext, R.color.text_ys_black)
                tvSubTitle.setTextColor(color)
            }
        }
        return view
    }


    override fun initView() {
        // The key must match the one written in create.
        val bundle = getArguments()
        if (null != bundle) {
            circleBean = bundle.getSerializable("circleTitleBean") as CircleTitleBean
        }
        val binding = requireBinding()

        // With a missing or empty list no adapter is set and no tabs are made, but the listener
        // below is still attached.
        if (circleBean?.list.isNullOrEmpty().not()) {
            val tabs = circleBean!!.list
            val fragments = createContentFragments(tabs)
            // An empty list goes in as the third argument; the tab text comes from typeName on the
            // custom views set below.
            val pagerAdapter = TitledPagerAdapter(childFragmentManager, fragments, ArrayList())
            // The limit equals the page count, so with 4 sub-tabs every page stays alive while
            // swiping instead of being recreated.
            binding.viewPager.setOffscreenPageLimit(circleBean!!.list.size)
            binding.viewPager.setAdapter(pagerAdapter)
            // setupWithViewPager rebuilds the tabs from the adapter, so custom views can only be
            // attached after this call.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            circleBean!!.list.forEachIndexed { index, dto ->
                val tab = binding.tabLayout.getTabAt(index)
                tab?.setCustomView(createTabView(index, dto.typeName))
            }

        }
        binding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs without a custom view are skipped.
                val customView = tab!!.customView ?: return
                //更新 TabLayout 为选中状态
                val tvSubTitle = customView.findViewById<TextView>(R.id.tvSubTitle)
                tvSubTitle.setBackgroundResource(R.drawable.bg_red_tab)
                val color = ContextCompat.getColor(mContext, R.color.white)
                tvSubTitle.setTextColor(color)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab!!.customView ?: return
                val tvSubTitle = customView.findViewById<TextView>(R.id.tvSubTitle)
                tvSubTitle.setBackgroundResource(R.drawable.bg_white)
                val color = ContextCompat.getColor(mContext, R.color.text_ys_black)
                tvSubTitle.setTextColor(color)
            }

            // A reselected tab already shows the selected style, so nothing changes.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun createBinding(): FragmentCircleSubBinding {
        return FragmentCircleSubBinding.inflate(layoutInflater)
    }

    /**
     * create is the way to build this fragment, because initView reads its bean from the arguments
     * set here.
     */
    companion object {
        @JvmStatic
        fun create(circleTitleBean: CircleTitleBean): CircleSubTabFragment {
            val fragment = CircleSubTabFragment()
            val bundle = Bundle()
            bundle.putSerializable("circleTitleBean", circleTitleBean)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
