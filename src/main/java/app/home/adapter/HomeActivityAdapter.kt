package app.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import i.c.a.d_2
import i.e.a.b.a.f_2

class HomeActivityAdapter : f_2<HomeDataBean.ConfigDTO.Activity0DTO, BaseViewHolder>(
    R.layout.item_home_activity
) {
    /**
     * Binds only imgUrl to ivItemActivity, with default_placeholder passed along in the chain.
     */
    override fun I(holder: BaseViewHolder, item: HomeDataBean.ConfigDTO.Activity0DTO) {
        d_2.D(R()).q(item.imgUrl).E0(R.mipmap.default_placeholder) .q1(holder.getView<ImageView>(R.id.ivItemActivity))
    }

}
