/*
 * Binds each SearchRankBean.Items into an item_hot_search row with its title, subtitle and image.
 * Null text becomes an empty string.
 */
package app.search

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.search.model.SearchRankBean
import app.util.load

class HotSearchAdapter : BaseQuickAdapter<SearchRankBean.Items,BaseViewHolder>(R.layout.item_hot_search) {
    override fun convert(holder: BaseViewHolder, item: SearchRankBean.Items) {
        holder.getView<TextView>(R.id.tvItemHotTitle)?.text = item.title ?: ""
        holder.getView<TextView>(R.id.tvItemHot)?.text = item.subTile ?: ""
        // The rank shown is layout position + 1 for every row, with no special styling, so
        // position 0 reads "1".
        holder.getView<TextView>(R.id.tvItemHotNum)?.text ="${holder.layoutPosition + 1}"
        load(item.imgUrl, holder.getView<ImageView>(R.id.tvItemHotPic))
    }
}
