package app.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import i.c.a.d_2
import i.e.a.b.a.f_2

class HomeRankAdapter : f_2<HomeDataBean.ConfigDTO.Activity2DTO, BaseViewHolder>(
    R.layout.item_home_rank
) {
    override fun I(holder: BaseViewHolder, item: HomeDataBean.ConfigDTO.Activity2DTO) {
        // Only imgUrl is bound, and no placeholder resource is passed, unlike the activity and
        // function adapters.
        d_2.D(R()).q(item.imgUrl).q1(holder.getView<ImageView>(R.id.rivPic))
    }
}
