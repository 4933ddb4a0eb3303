package app.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import i.c.a.d_2
import i.e.a.b.a.f_2

class HomeTimeAdapter : f_2<PlatformBean, BaseViewHolder>(
    R.layout.item_home_time
) {
    override fun I(holder: BaseViewHolder, item: PlatformBean) {
        d_2.D(R()).q(item.coverUrl).q1(holder.getView<ImageView>(R.id.rivItemIcon))
        // A null name shows as empty text, and a null offerPrice shows as "￥0.00" instead of
        // "￥null".
        holder.getView<TextView>(R.id.tvItemTitle).setText(item.goodsName?:"")
        holder.getView<TextView>(R.id.tvItemTimePrice).setText("￥"+(item.offerPrice?:"0.00"))
    }

}
