/*
 * Shows one ranked name per row, with a rank number taken from the holder's layout position.
 * Top-three rows get coloured numbers, and the rest get plain numbering. HotManyProvider uses it
 * as the nested list inside each rank card.
 */
package app.search

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.search.model.SearchRankBean

class HotAllSearchAdapter : BaseQuickAdapter<SearchRankBean.Items,BaseViewHolder>(R.layout.item_hot_all_search) {
    override fun convert(holder: BaseViewHolder, item: SearchRankBean.Items) {
        holder.getView<TextView>(R.id.tvItemHotAllSearchName)?.text = item.title ?: ""
        // Positions below 3 map to ranks 1–3, each with its own colour; for example, position 1
        // shows "2".
        if(holder.layoutPosition < 3){
            when(holder.layoutPosition){
                0 -> {  holder.getView<TextView>(R.id.tvItemHotAllSearchNum)?.text ="1"
                    holder.getView<TextView>(R.id.tvItemHotAllSearchNum)?.setTextColor(Color.parseColor("#FF0309"))
                }
                1-> {  holder.getView<TextView>(R.id.tvItemHotAllSearchNum)?.text ="2"
                    holder.getView<TextView>(R.id.tvItemHotAllSearchNum)?.setTextColor(Color.parseColor("#FF6C2A"))
                }
                2-> {  holder.getView<TextView>(R.id.tvItemHotAllSearchNum)?.text ="3"
                    holder.getView<TextView>(R.id.tvItemHotAllSearchNum)?.setTextColor(Color.parseColor("#FFDD99"))
                }

            }
        }else
            holder.getView<TextView>(R.id.tvItemHotAllSearchNum)?.text ="${holder.layoutPosition +1}"

    }
}
