package app.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.Nav
import com.view.text.TagTextView
import i.e.a.b.a.f_2

class HomeCommodityAdapter : f_2<Nav, BaseViewHolder>(
    R.layout.item_homme_commodity
) {
    private val commodityTitle =
        "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB"

    override fun I(holder: BaseViewHolder, item: Nav) {
        holder.getView<TagTextView>(R.id.tv_goodsName).setText(commodityTitle)
        holder.getView<TagTextView>(R.id.tv_goodsName).setTextTag(R.mipmap.icon_tag)
    }
}
