/*
 * Binds each ranking entry by loading its image URL with Glide into the rivPic view; no
 * placeholder is set, so the view stays blank until the image loads.
 */
package app.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeRankAdapter : BaseQuickAdapter<HomeDataBean.ConfigDTO.Activity2DTO, BaseViewHolder>(
    R.layout.item_home_rank
) {
    override fun convert(holder: BaseViewHolder, item: HomeDataBean.ConfigDTO.Activity2DTO) {
        Glide.with(context).load(item.imgUrl).into(holder.getView<ImageView>(R.id.rivPic))
    }
}
