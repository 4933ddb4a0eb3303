/*
 * Renders commodity rows in a tag text view that shows a title plus the icon_tag image as its tag.
 */
package app.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.Nav
import com.view.text.TagTextView
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeCommodityAdapter : BaseQuickAdapter<Nav, BaseViewHolder>(
    R.layout.item_homme_commodity
) {
    /**
     * Built once per adapter by joining eight copies of the same segment; convert assigns this
     * same text to every row, whatever the position.
     */
    private val commodityTitle =
        "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB" +
                "非凡大师16GB+1TB"

    override fun convert(holder: BaseViewHolder, item: Nav) {
        holder.getView<TagTextView>(R.id.tagText).setText(commodityTitle)
        holder.getView<TagTextView>(R.id.tagText).setTextTag(R.mipmap.icon_tag)
    }
}
