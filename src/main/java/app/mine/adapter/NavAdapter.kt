/*
 * Fills the same item_mine_type layout as MineTypeAdapter, but from Nav entries, setting the icon
 * at once from a drawable resource id instead of loading an image.
 */
package app.mine.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.Nav

import com.chad.library.adapter.base.BaseQuickAdapter

class NavAdapter :
    BaseQuickAdapter<Nav, BaseViewHolder>(R.layout.item_mine_type) {

    override fun convert(holder: BaseViewHolder, item: Nav) {
        with(holder) {
            //图标
            getView<TextView>(R.id.tvFunction).text = item.text
            getView<ImageView>(R.id.ivIcon).setImageResource(item.icon)
        }
    }
}
