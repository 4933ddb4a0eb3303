/*
 * Binds one navigation shortcut per row by setting its title text and loading its icon URL with
 * Glide behind the default placeholder.
 */
package app.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeFunctionAdapter : BaseQuickAdapter<HomeDataBean.ConfigDTO.NavDTO, BaseViewHolder>(
    R.layout.item_homme_function
) {
    override fun convert(holder: BaseViewHolder, item: HomeDataBean.ConfigDTO.NavDTO) {
        holder.getView<TextView>(R.id.tvFunction).setText(item.title)

        Glide.with(context).load(item.imgUrl).placeholder(R.mipmap.default_placeholder).into(holder.getView<ImageView>(R.id.ivIcon))

    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only recycles a
     * holder into the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
