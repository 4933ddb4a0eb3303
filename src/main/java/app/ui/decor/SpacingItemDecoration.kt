/*
 * Item decoration that turns dp gaps into pixel offsets for each RecyclerView child, spreading
 * column gaps evenly across grid and staggered layouts. Every constructor goes through
 * initSpacing, so the stored spacings are pixels. getItemOffsets reads span count, span size and
 * span index from the layout manager. Full-width items get the edge gap plus the extra gap on both
 * sides, while the others get an equal share of the total horizontal gap. Linear layouts take a
 * fixed gap on both sides and below.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util.dpToPx

/**
 * @Description 瀑布流ItemDecoration
 */
class SpacingItemDecoration : RecyclerView.ItemDecoration {
	/**
	 * 格子直接横向间隙
	 */
	private var horizontalSpacing = 0

	/**
	 * 格子直接纵向间隙
	 */
	private var verticalSpacing = 0

	/**
	 * 左右两侧灵活间隙
	 */
	private var extraSpacing = 0

	/**
	 * 是否包含边界
	 */
	var includeEdge = true

	/**
	 * 是否包含底部
	 */
	var includeBottom = true

	/**
	 * 构造函数horizontalSpacing=verticalSpacing、extraSpacing=0
	 * @param spacing dp单位
	 */
	constructor(spacing: Float) {
		initSpacing(spacing, spacing, 0f)
	}

	/**
	 * 构造函数horizontalSpacing=verticalSpacing
	 * @param spacing dp单位
	 * @param extraSpacing dp单位
	 */
	constructor(spacing: Float, extraSpacing: Float) {
		initSpacing(spacing, spacing, extraSpacing)
	}

    /**
	 * 构造函数
	 *
	 * @param verticalSpacing dp单位
	 * @param horizontalSpacing dp单位
	 * @param extraSpacing dp单位
	 */
	constructor(verticalSpacing: Float, horizontalSpacing: Float, extraSpacing: Float) {
		// Unlike the other constructors, this one takes vertical spacing before horizontal.
		initSpacing(verticalSpacing, horizontalSpacing, extraSpacing)
	}

	/**
	 * 初始化对应的间隙
	 * @param verticalSpacing
	 * @param horizontalSpacing
	 * @param extraSpacing
	 */
	private fun initSpacing(verticalSpacing: Float, horizontalSpacing: Float, extraSpacing: Float) {
		// Converted once here via dpToPx, so getItemOffsets works only in pixels.
		this.verticalSpacing = dpToPx(verticalSpacing)
		this.horizontalSpacing = dpToPx(horizontalSpacing)
		this.extraSpacing = dpToPx(extraSpacing)
	}

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val position = parent.getChildAdapterPosition(view)
		val layoutManager = parent.layoutManager
		var spanCount = 1
		var spanSize = 1
		var spanIndex = 0
		if (layoutManager is StaggeredGridLayoutManager) {
			spanCount = layoutManager.getSpanCount()
			val layoutParams = view.getLayoutParams() as StaggeredGridLayoutManager.LayoutParams
			// A full-span staggered item counts as spanSize == spanCount and takes the full-width
			// branch.
			if (layoutParams.isFullSpan) {
				spanSize = spanCount
			}
			spanIndex = layoutParams.spanIndex
		} else if (layoutManager is GridLayoutManager) {
			spanCount = layoutManager.getSpanCount()
			spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
			spanIndex = (view.getLayoutParams() as GridLayoutManager.LayoutParams).spanIndex
		} else if (layoutManager is LinearLayoutManager) {
			outRect.left = horizontalSpacing
			outRect.right = horizontalSpacing
			outRect.bottom = verticalSpacing
			return
		}
		// A null or other layout manager keeps spanCount = spanSize = 1 and lands here too.
		// includeEdge and includeBottom only affect this branch.
		if (spanSize == spanCount) {
			/**
			 * 满贴边
			 */
			outRect.left = if (includeEdge) horizontalSpacing + extraSpacing else 0
			outRect.right = if (includeEdge) horizontalSpacing + extraSpacing else 0
			outRect.bottom = if (includeBottom) verticalSpacing else 0
		} else {
			//瀑布流数量 * 横向间隙 + 两侧灵活间隙
			val totalSpacing = horizontalSpacing * (spanCount + 1) + extraSpacing * 2
			// 每个格子分摊的间隙
			val itemWidth = totalSpacing / spanCount
			// Continuing the example: index 0 gets left 10 + 6 = 16 and right 5, and index 1 gets
			// left 20 - 21 + 6 = 5 and right 16. This leaves 16 px at each edge and 5 + 5 between
			// the columns.
			val left = horizontalSpacing * (spanIndex + 1) - itemWidth * spanIndex + extraSpacing
			outRect.left = left
			outRect.right = itemWidth - left
			outRect.bottom = verticalSpacing
		}
	}
}
