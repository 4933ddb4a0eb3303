/*
 * Inner-list adapter for HotManySearchAdapter that shows the title, subtitle and image of each
 * ranked search entry. The rank number comes from the holder's layout position. Positions 0–2 get
 * the labels "1"–"3", each with its own colour. Later rows show position + 1 and keep their
 * existing text colour.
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

class HotSearchItemAdapter : BaseQuickAdapter<SearchRankBean.Items,BaseViewHolder>(R.layout.item_hot_search_item) {
    override fun convert(holder: BaseViewHolder, item: SearchRankBean.Items) {
        holder.getView<TextView>(R.id.tvItemHotTitle)?.text = item.title ?: ""
        holder.getView<TextView>(R.id.tvItemHot)?.text = item.subTile ?: ""
        load(item.imgUrl, holder.getView<ImageView>(R.id.tvItemHotPic))
        // Only the first three positions enter this branch; each case writes both the label and
        // the colour.
        if(holder.layoutPosition < 3){
            when(holder.layoutPosition){
                0 -> {  holder.getView<TextView>(R.id.tvItemHotNum)?.text ="1"
                        holder.getView<TextView>(R.id.tvItemHotNum)?.setTextColor(Color.parseColor("#FF0309"))
                }
                1-> {  holder.getView<TextView>(R.id.tvItemHotNum)?.text ="2"
                    holder.getView<TextView>(R.id.tvItemHotNum)?.setTextColor(Color.parseColor("#FF6C2A"))
                }
                2-> {  holder.getView<TextView>(R.id.tvItemHotNum)?.text ="3"
                    holder.getView<TextView>(R.id.tvItemHotNum)?.setTextColor(Color.parseColor("#FFDD99"))
                }

            }
        }else
            holder.getView<TextView>(R.id.tvItemHotNum)?.text ="${holder.layoutPosition + 1}"
    }
}
