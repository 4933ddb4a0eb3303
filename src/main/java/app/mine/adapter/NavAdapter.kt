package app.mine.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.Nav

import i.e.a.b.a.f_2

class NavAdapter :
    f_2<Nav, BaseViewHolder>(R.layout.item_mine_type) {

    override fun I(holder: BaseViewHolder, item: Nav) {
        with(holder) {
            //图标
            getView<TextView>(R.id.tvFunction).text = item.text
            // The icon is a local drawable resource id, set directly with no image loader, unlike
            // `MineTypeAdapter`.
            getView<ImageView>(R.id.ivIcon).setImageResource(item.icon)
        }
    }
}
