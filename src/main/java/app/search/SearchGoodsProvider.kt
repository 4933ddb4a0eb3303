/*
 * Draws the view-type-3 rows of the search ranking list: a section title and a nested RecyclerView
 * of the item's selectedGoods, shown through a HotShopAdapter. Tapping a good opens
 * CommodityDetailActivity with that good's goodsId, platform and shareUrl.
 */
package app.search

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.search.model.SearchRankBean
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * Describe :搜索 - 优品分享
 */
class SearchGoodsProvider : BaseItemProvider<SearchRankBean>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: SearchRankBean) {
        helper.getView<TextView>(R.id.tvHoTManyTitle).text = item.name
        // A new adapter and listener are made on every bind, so the nested list and its clicks
        // always match the current item.
        val hotShopAdapter = HotShopAdapter()
        helper.getView<RecyclerView>(R.id.rvItemHot).adapter = hotShopAdapter
        hotShopAdapter.setList(item.selectedGoods)
        // The cast holds because this adapter's data is exactly item.selectedGoods.
        hotShopAdapter.setOnItemClickListener { adapter, view, position ->
            var itemList = adapter.data[position] as PlatformBean
            CommodityDetailActivity.start(context, itemList.goodsId,itemList.platform,itemList.shareUrl)
        }
    }
    /**
     * Must equal the value SearchRankAdapter.getItemType returns for rows whose type is neither
     * "1" nor "2".
     */
    override val itemViewType: Int
        get() = 3
    override val layoutId: Int
        get() = R.layout.item_hot_many_search
}
