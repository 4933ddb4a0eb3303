/*
 * Fills tvItemHistory in the item_history_search row with each keyword string through
 * BaseQuickAdapter's convert callback; the adapter keeps no other state.
 */
package app.core.common.feature.home.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R

/**
 * Hot search keywords, one chip each.
 */
class HotKeywordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history_search) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvItemHistory, item)
    }
}
