/*
 * Rearranges its own children once inflation ends: they move into a frame below a row of
 * equal-width tabs, with a dim mask and a popup frame stacked over them. setMenuItems pairs each
 * header with the view at the same index. Tapping a tab shows that view alone, or closes the menu
 * when that tab is already open. current holds the open index, or -1 when the menu is closed, so
 * setTabMenuText has to run before closeMenu resets it.
 */
package com.torlatec.jus.widget.spinner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torlatec.jus.R

/**
 * 下拉筛选菜单：顶部一排标签，点击标签在内容上方展开对应的筛选视图。
 * 布局里写在菜单内的子视图是内容区，放在标签下面。
 */
class DropDownMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tabBar = LinearLayout(context)
    private val container = FrameLayout(context)
    private val mask = View(context)
    private val popup = FrameLayout(context)
    private var current = -1

    init {
        orientation = VERTICAL
        // A translucent black by its ARGB value, drawn over the content while a menu is open;
        // tapping it closes the menu.
        mask.setBackgroundColor(Color.parseColor("#88000000"))
        mask.setOnClickListener { closeMenu() }
        // Starts closed, so the mask and popup stay hidden until a tab is tapped, even before
        // onFinishInflate adds them.
        closeMenu()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children are copied out before removeAllViews and keep their order. The mask and
        // popup are added after them so they draw on top.
        val content = (0 until childCount).map { getChildAt(it) }
        removeAllViews()
        content.forEach { container.addView(it) }
        container.addView(mask, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        container.addView(popup, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(tabBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(container, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun setMenuItems(headers: Array<String>, views: List<View>) {
        tabBar.removeAllViews()
        popup.removeAllViews()
        headers.forEachIndexed { i, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.setPadding(0, 24, 0, 24)
            tab.setTextColor(ContextCompat.getColor(context, R.color.text_ys_black))
            tab.setOnClickListener { if (current == i) closeMenu() else openMenu(i) }
            tabBar.addView(tab, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // views needs at least as many entries as headers, or views[i] throws; views beyond
            // the last header are never added.
            popup.addView(views[i], FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun openMenu(index: Int) {
        for (i in 0 until popup.childCount) {
            popup.getChildAt(i).visibility = if (i == index) VISIBLE else GONE
        }
        popup.visibility = VISIBLE
        mask.visibility = VISIBLE
        current = index
    }

    /**
     * With no menu open, current is -1, ViewGroup.getChildAt returns null for it, and no text
     * changes.
     */
    fun setTabMenuText(text: String) {
        (tabBar.getChildAt(current) as? TextView)?.text = text
    }

    fun closeMenu() {
        popup.visibility = GONE
        mask.visibility = GONE
        current = -1
    }
}
