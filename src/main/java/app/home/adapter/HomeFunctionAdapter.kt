package app.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import i.c.a.d_2
import i.e.a.b.a.f_2

class HomeFunctionAdapter : f_2<HomeDataBean.ConfigDTO.NavDTO, BaseViewHolder>(
    R.layout.item_homme_function
) {
    /**
     * The title goes to tvFunction and imgUrl to ivIcon, with default_placeholder passed along.
     */
    override fun I(holder: BaseViewHolder, item: HomeDataBean.ConfigDTO.NavDTO) {
        holder.getView<TextView>(R.id.tvFunction).setText(item.title)

        d_2.D(R()).q(item.imgUrl).E0(R.mipmap.default_placeholder) .q1(holder.getView<ImageView>(R.id.ivIcon))

    }

    /**
     * Each position gets its own view type, so item views are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
