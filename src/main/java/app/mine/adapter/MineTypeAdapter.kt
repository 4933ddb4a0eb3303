package app.mine.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.profit.model.ModuleItemBean

import i.c.a.d_2
import i.e.a.b.a.f_2

/**
 * Binds `ModuleItemBean` rows into `item_mine_type`, the same layout that `NavAdapter` fills from
 * `Nav`.
 */
class MineTypeAdapter :
    f_2<ModuleItemBean, BaseViewHolder>(R.layout.item_mine_type) {

    override fun I(holder: BaseViewHolder, item: ModuleItemBean) {
        with(holder) {
            val nav = item
            //图标
            val ivIcon = getView<ImageView>(R.id.ivIcon)
            getView<TextView>(R.id.tvFunction).text = nav.title
            // The image comes from `nav.image`, and `R.mipmap.default_placeholder` is passed to
            // the same loader chain as the placeholder.
            d_2.D(R()).q(nav.image)
                .E0(R.mipmap.default_placeholder)
                .q1(ivIcon)
        }
    }
}
