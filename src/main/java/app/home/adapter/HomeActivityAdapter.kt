/*
 * Binds each activity entry of the home data to one row by loading its image URL with Glide into
 * the row's image view, with the default placeholder showing until the image arrives.
 */
package app.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeActivityAdapter : BaseQuickAdapter<HomeDataBean.ConfigDTO.Activity0DTO, BaseViewHolder>(
    R.layout.item_home_activity
) {
    override fun convert(holder: BaseViewHolder, item: HomeDataBean.ConfigDTO.Activity0DTO) {
        Glide.with(context).load(item.imgUrl).placeholder(R.mipmap.default_placeholder).into(holder.getView<ImageView>(R.id.ivItemActivity))
    }

}
