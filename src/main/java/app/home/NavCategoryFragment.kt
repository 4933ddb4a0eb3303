/*
 * A product list page for one navigation category, built on ProductListFragment, which loads data
 * through fetch and uses the refresh layout and adapter overridden here. newInstance puts the
 * category and an "index" into the arguments before the fragment is attached. initView lets the
 * base class set up the recycler view first and then adds a thin rounded divider between the
 * product rows, which PlatformAdapter binds.
 */
package app.home

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NavCategoryBinding
import app.tabmain.category.adapter.PlatformAdapter
import app.home.products.ProductListFragment
import com.torlatec.jus.tabmain.model.NavCategoryBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import toolkit.common.core.ext.dpToPx

class NavCategoryFragment: ProductListFragment<NavCategoryBinding>() {

    override val adapter: PlatformAdapter = PlatformAdapter()
    /**
     * Returns the binding already held instead of inflating one; the inflating is done in
     * inflateBinding.
     */
    override fun createBinding(): NavCategoryBinding {
        return requireBinding()
    }
    companion object {
        private const val ARG_PARAM = "args.param"
        fun newInstance(category: NavCategoryBean): NavCategoryFragment {
            val fragment = NavCategoryFragment()
            val args = Bundle()
            args.putSerializable(ARG_PARAM, category)
            // The index is the category's type, or 0 when the type is null, and is stored with
            // putSerializable, so it must be read back as a Serializable Int.
            args.putSerializable("index", category.unwrap().type ?: 0)
            fragment.arguments = args
            return fragment
        }
    }
    override fun loadData() {
        // Both flags are always true here; what they select is decided by
        // ProductListFragment.fetch.
        fetch(true, true)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NavCategoryBinding? =
        NavCategoryBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        setupRecyclerView(requireBinding().recyclerView)
        // One value serves all eight radii of RoundRectShape, which are the x and y radius of each
        // of the four corners.
        val radius = 1.dpToPx()
        val itemDecoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        // 创建圆角的 ShapeDrawable
        val drawable = ShapeDrawable()
        drawable.shape = RoundRectShape(
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), null, null
        )
        drawable.paint.color = Color.parseColor("#1A000000")
        // The 0.5dp height is truncated by toInt. At density 3 this gives 1.5 and then 1 pixel,
        // and at density 2 it gives exactly 1 pixel.
        drawable.intrinsicHeight = 0.5f.dpToPx().toInt()
        // For a VERTICAL DividerItemDecoration only the intrinsic height sets the divider
        // thickness, and the divider spans the list's width.
        drawable.intrinsicWidth = ViewGroup.LayoutParams.MATCH_PARENT
        itemDecoration.setDrawable(drawable)
        requireBinding().recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * The getter calls requireBinding on each access, so it can only be read while the view
     * exists.
     */
    override val refreshLayout: SmartRefreshLayout? get() = requireBinding().refreshLayout

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
