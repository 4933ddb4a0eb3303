/*
 * Lists SearchRankBean.Items as ranked activity rows with a title, a subtitle, an image and a rank
 * number. A null title or subtitle becomes an empty string. The rank comes from the holder's
 * layout position, not from the item. The first three positions get fixed labels and their own
 * text colours, and later rows show their position plus one.
 */
package app.search

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.search.model.SearchRankBean
import app.util.load

class HotActivityAdapter : BaseQuickAdapter<SearchRankBean.Items,BaseViewHolder>(R.layout.item_hot_activity) {
    override fun convert(holder: BaseViewHolder, item: SearchRankBean.Items) {
        holder.getView<TextView>(R.id.tvItemHotActivityTitle)?.text = item.title ?: ""
        holder.getView<TextView>(R.id.stvSubTitle)?.text = item.subTile ?: ""
        // The image URL and target view go to the load helper imported from app.util.
        load(item.imgUrl, holder.getView<ImageView>(R.id.rivActivity))
        // Positions 0, 1 and 2 show "1", "2" and "3", each with its own colour.
        if (holder.layoutPosition < 3) {
            when (holder.layoutPosition) {
                0 -> {
                    holder.getView<TextView>(R.id.tvItemHotActivityNum)?.text = "1"
                    holder.getView<TextView>(R.id.tvItemHotActivityNum)?.setTextColor(Color.parseColor("#FF0309"))
                }
                1 -> {
                    holder.getView<TextView>(R.id.tvItemHotActivityNum)?.text = "2"
                    holder.getView<TextView>(R.id.tvItemHotActivityNum)?.setTextColor(Color.parseColor("#FF6C2A"))
                }
                2 -> {
                    holder.getView<TextView>(R.id.tvItemHotActivityNum)?.text = "3"
                    holder.getView<TextView>(R.id.tvItemHotActivityNum)?.setTextColor(Color.parseColor("#FFDD99"))
                }
            }
        } else
            holder.getView<TextView>(R.id.tvItemHotActivityNum)?.text = "${holder.layoutPosition + 1}"
    }
}
