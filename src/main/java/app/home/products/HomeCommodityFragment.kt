/*
 * A home-tab product page for one navigation child, with two lists. rvCommodity receives
 * tabAdapter through the base setupRecyclerView, and rvCloth gets commodityAdapter directly. The
 * dataLoaded flag from the base class is set only once the view has been built and the page is
 * visible to the user. This can happen in initView, when the page is already visible, or later in
 * setUserVisibleHint, whichever comes second.
 */
package app.home.products

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.home.adapter.HomeCommodityTypeAdapter
import app.search.HommeCommodityAdapter
import app.ui.binding.FragmentTypeCommodityBinding

class HomeCommodityFragment : ProductListFragment<FragmentTypeCommodityBinding>() {
    /**
     * This is a getter, so the base class always gets tabAdapter itself rather than a copy made at
     * construction.
     */
    override val adapter: HommeCommodityAdapter get() = tabAdapter
    override fun createBinding(): FragmentTypeCommodityBinding {
        return FragmentTypeCommodityBinding.inflate(layoutInflater)
    }
    private val tabAdapter = HommeCommodityAdapter()
    private val commodityAdapter = HomeCommodityTypeAdapter()

    /**
     * Set at the start of initView, so setUserVisibleHint calls that arrive before the view exists
     * do nothing.
     */
    private var created = false

    private fun markDataLoaded() {
        dataLoaded = true
    }

    companion object {
        @JvmStatic
        fun newInstance(index: Int, children: HomeDataBean.NavChildDTO): HomeCommodityFragment {
            val fragment = HomeCommodityFragment()
            val bundle = Bundle().apply {
                putSerializable("children", children)
                putInt("index", index)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun initView() {
        created = true
        super.initView()
        setupRecyclerView(requireBinding().rvCommodity)
        requireBinding().rvCloth.adapter = commodityAdapter
        // Covers the case where the page was visible before its view existed; the visibility hint
        // came while created was still false and was ignored.
        if (userVisibleHint) {
            markDataLoaded()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // All three must hold. A hint with visible true, created true and dataLoaded false marks
        // the page, but any later hint finds dataLoaded true and does nothing.
        if (isVisibleToUser && created && !dataLoaded) {
            markDataLoaded()
        }
    }

    override val refreshLayout: SmartRefreshLayout? get() = requireBinding().refreshLayout

    override val tabLayout: TabLayout? get() = requireBinding().tabLayout

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
