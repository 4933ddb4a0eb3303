/*
 * Binds a Nav item's text into the tvItemHistory label of an item_history_search row; no other
 * field of the item is shown.
 */
package app.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.Nav

class HistorySearchAdapter : BaseQuickAdapter<Nav, BaseViewHolder>(R.layout.item_history_search) {
    override fun convert(holder: BaseViewHolder, item: Nav) {
        holder.getView<ShapeTextView>(R.id.tvItemHistory)?.text = item.text
    }
}
