/*
 * Shows selectable share pictures, each with a check icon that reflects the item's isCheck flag.
 * Taps on the check icon are reported as child clicks.
 */
package app.ui.home.share

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.commodity.model.LinkSharePic
import app.util.load

class SharePicAdapter : BaseQuickAdapter<LinkSharePic, BaseViewHolder>(R.layout.item_share_pic) {
    init {
        // Registers ivCheck so that taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.ivCheck)
    }

    override fun convert(holder: BaseViewHolder, item: LinkSharePic) {
        load(item.pic, holder.getView<ImageView>(R.id.ivTempleatePic))
        // Comparing to true makes a null isCheck count as unchecked, which shows the normal icon.
        if (item.isCheck==true){
            holder.getView<ImageView>(R.id.ivCheck).setImageResource(R.mipmap.icon_cb_select)
        }else{
            holder.getView<ImageView>(R.id.ivCheck).setImageResource(R.mipmap.icon_cb_normal)
        }
    }

}
