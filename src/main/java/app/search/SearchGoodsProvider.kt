package app.search

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.search.model.SearchRankBean
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import i.e.a.b.a.e0.a

/**
 * Describe :搜索 - 优品分享
 */
class SearchGoodsProvider : a<SearchRankBean>() {
    override fun p(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.p(parent, viewType)
    }

    override fun c(helper: BaseViewHolder, item: SearchRankBean) {
        helper.getView<TextView>(R.id.tvHoTManyTitle).text = item.name
        val hotShopAdapter = HotShopAdapter()
        helper.getView<RecyclerView>(R.id.rvItemHot).adapter = hotShopAdapter
        hotShopAdapter.u1(item.selectedGoods)
        hotShopAdapter.h { adapter, view, position ->
            var itemList = adapter.data[position] as PlatformBean
            CommodityDetailActivity.launch(i(), itemList.goodsId,itemList.platform,itemList.shareUrl)
        }
    }
    override fun j(): Int {
        return 3
    }
    override fun k(): Int {
        return R.layout.item_hot_many_search
    }
}
