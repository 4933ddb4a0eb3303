/*
 * Renders each SearchRankBean as a card whose title comes from name, with an empty string when
 * name is null. A nested RecyclerView lists the bean's items through a HotSearchItemAdapter.
 */
package app.search

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.search.model.SearchRankBean

class HotManySearchAdapter : BaseQuickAdapter<SearchRankBean,BaseViewHolder>(R.layout.item_hot_many_search) {
    override fun convert(holder: BaseViewHolder, item: SearchRankBean) {

        holder.getView<TextView>(R.id.tvHoTManyTitle)?.text =item.name ?:""

        // A fresh inner adapter is attached and filled on each bind; no click handling is set
        // here.
        val hotSearchItemAdapter: HotSearchItemAdapter = HotSearchItemAdapter()

        holder.getView<RecyclerView>(R.id.rvItemHot)?.adapter = hotSearchItemAdapter
        hotSearchItemAdapter.setList(item.items)

    }

}
