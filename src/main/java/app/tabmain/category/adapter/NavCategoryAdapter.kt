/*
 * Binds the category rows, each a NavCategoryBean wrapped in Checkable, and draws a row's look
 * from its checked flag. selectItem moves the check to one position, and convert then restyles the
 * rows it asked to redraw.
 */
package app.tabmain.category.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.util.ViewUtils as ViewExt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.common.model.Checkable
import com.torlatec.jus.tabmain.model.NavCategoryBean
import toolkit.common.core.ext.selectValue

class NavCategoryAdapter : BaseQuickAdapter<Checkable<NavCategoryBean>, BaseViewHolder>(R.layout.item_home_nav_category) {
    override fun convert(helper: BaseViewHolder, item: Checkable<NavCategoryBean>) {
        val checked = item.isChecked
        // The select indicator is hidden unless the row is checked.
        ViewExt.setHidden(helper.getView<View>(R.id.select), !checked)
        helper.getView<TextView>(R.id.tvName).apply {
            setTextColor(
                ResourcesCompat.getColor(
                    this@NavCategoryAdapter.context.resources,
                    selectValue(checked, R.color.text_color_primary, R.color.text_ys_66),
                    this@NavCategoryAdapter.context.theme
                )
            )
            // The text is 16sp and bold when the row is checked, and 14sp and regular when it is
            // not; the TextView textSize setter works in sp.
            textSize = selectValue(checked, 16f, 14f)
            typeface = selectValue(checked, Typeface.DEFAULT_BOLD, Typeface.DEFAULT)
            text = item.unwrap().unwrap().title
        }
        helper.setBackgroundResource(
            R.id.root,
            selectValue(checked, R.color.white, R.color.transparent)
        )
    }

    /**
     * Checks the row at position and unchecks every other row, redrawing only the rows whose state
     * changes, and returns whether any did. With rows [A checked, B, C], selectItem(2) unchecks A
     * and checks C, redraws two rows and returns true; calling it again returns false. A position
     * outside the list unchecks every row.
     */
    fun selectItem(position: Int): Boolean {
        var change = false
        data.forEachIndexed { index, any ->
            if (position == index) {
                if (!any.isChecked) {
                    any.isChecked = true
                    change = true
                    notifyItemChanged(index)
                }
            } else {
                if (any.isChecked) {
                    any.isChecked = false
                    change = true
                    notifyItemChanged(index)
                }
            }
        }
        return change
    }
}
