/*
 * Item provider for a multi-type list that renders one SearchRankBean as a titled card holding a
 * nested list. Each bind builds a fresh HotAllSearchAdapter, attaches it to rvItemHot and fills it
 * with the bean's items. It also wires clicks, so a tapped entry opens SearchResultActivity with
 * that entry's title and 0.
 */
package app.search

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.search.SearchResultActivity
import com.torlatec.jus.tabmain.home.search.model.SearchRankBean

class HotManyProvider: BaseItemProvider<SearchRankBean>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: SearchRankBean) {
        helper?.getView<TextView>(R.id.tvHoTManyTitle)?.text =item.name

        // A new inner adapter is created on every bind, so each card's list holds only the current
        // bean's items.
        val hotAllSearchAdapter: HotAllSearchAdapter = HotAllSearchAdapter()

        helper?.getView<RecyclerView>(R.id.rvItemHot)?.adapter = hotAllSearchAdapter
        hotAllSearchAdapter.setList(item.items)
        // The clicked entry is read back from the inner adapter's data at the clicked position.
        hotAllSearchAdapter.setOnItemClickListener { adapter, view, position ->
            val items: SearchRankBean.Items = adapter.data[position] as SearchRankBean.Items
            SearchResultActivity.start(context, items.title, 0)
        }
    }

    override val layoutId: Int
        get() = R.layout.item_hot_many_search

    /**
     * The owning multi-type adapter uses this value, 1, to send items of that type to this
     * provider.
     */
    override val itemViewType: Int
        get() = 1
}
