/*
 * Fills item_mine_type rows from ModuleItemBean entries, showing the title as text and loading the
 * image into the icon.
 */
package app.mine.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.profit.model.ModuleItemBean

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter

class MineTypeAdapter :
    BaseQuickAdapter<ModuleItemBean, BaseViewHolder>(R.layout.item_mine_type) {

    override fun convert(holder: BaseViewHolder, item: ModuleItemBean) {
        with(holder) {
            val nav = item
            //图标
            val ivIcon = getView<ImageView>(R.id.ivIcon)
            getView<TextView>(R.id.tvFunction).text = nav.title
            // Glide loads nav.image asynchronously, shows default_placeholder until it finishes,
            // and ties the request to the holder's context.
            Glide.with(context).load(nav.image)
                .placeholder(R.mipmap.default_placeholder)
                .into(ivIcon)
        }
    }
}
