/*
 * Lists platform goods, and each row shows the cover image, the goods name and the offer price.
 */
package app.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeTimeAdapter : BaseQuickAdapter<PlatformBean, BaseViewHolder>(
    R.layout.item_home_time
) {
    override fun convert(holder: BaseViewHolder, item: PlatformBean) {
        Glide.with(context).load(item.coverUrl).into(holder.getView<ImageView>(R.id.rivItemIcon))
        // A null name shows empty text and a null offer price shows ￥0.00, so neither field
        // displays the word null.
        holder.getView<TextView>(R.id.tvItemTitle).setText(item.goodsName?:"")
        holder.getView<TextView>(R.id.tvItemTimePrice).setText("￥"+(item.offerPrice?:"0.00"))
    }

}
