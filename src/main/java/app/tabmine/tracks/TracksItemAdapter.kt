/*
 * Binds one entry inside a day group: price, coupon tag, rebate amount, cover image and a tagged
 * goods name. It then shows or hides the rebate badge, coupon badge and checkbox from the item's
 * fields. The checkbox and the item container are registered as child-click views, so
 * TracksAdapter can route their taps. The checkbox image follows isCheck whether or not the
 * checkbox is visible.
 */
package app.tabmine.tracks

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.tracks.model.NewTracksBean
import com.view.text.TagTextView
import app.util.ImageLoader

class TracksItemAdapter() :
    BaseQuickAdapter<NewTracksBean.TracksItemBean, BaseViewHolder>(R.layout.item_tracks_item) {

    /**
     * Registering these ids is what lets the parent's setOnItemChildClickListener receive taps on
     * them.
     */
    init {
        addChildClickViewIds(R.id.ivCb)
        addChildClickViewIds(R.id.sclItem)
    }

    override fun convert(holder: BaseViewHolder, item: NewTracksBean.TracksItemBean) {
        holder.getView<TextView>(R.id.tvSale).text = item.offerPrice ?: ""
        holder.getView<TextView>(R.id.tvCoupon).text = item.discountTag ?: ""
        // A null rebate shows as ￥0.00, and the badge below is hidden in that case.
        holder.getView<TextView>(R.id.tvRebates).text = "￥" + (item.rebatesAmount ?: "0.00")
        ImageLoader.loadImage(item.coverUrl, holder.getView<ImageView>(R.id.ivItemTrack))
        holder.getView<TagTextView>(R.id.tagTv).text = item.goodsName ?: ""
        holder.getView<TagTextView>(R.id.tagTv).setTextTag(item.platformName ?: "")
        // The badge shows only for a positive amount: "2.50" shows it, while "0" or "0.00" hides
        // it. A non-numeric string makes toFloat throw NumberFormatException.
        if (!TextUtils.isEmpty(item.rebatesAmount)){
            if (item.rebatesAmount!!.toFloat() > 0f){
                holder.getView<ShapeLinearLayout>(R.id.sllRebates).visibility = View.VISIBLE
            } else {
                holder.getView<ShapeLinearLayout>(R.id.sllRebates).visibility = View.GONE
            }
        } else {
            holder.getView<ShapeLinearLayout>(R.id.sllRebates).visibility = View.GONE
        }


        if (!TextUtils.isEmpty(item.discountTag)){
            holder.getView<ShapeLinearLayout>(R.id.sllCoupon).visibility = View.VISIBLE
        } else {
            holder.getView<ShapeLinearLayout>(R.id.sllCoupon).visibility = View.GONE
        }

        // Visibility and image are set separately, so a hidden checkbox still holds the current
        // check state when it is shown again.
        if (item.isShow){
            holder.getView<ImageView>(R.id.ivCb).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.ivCb).visibility = View.GONE
        }

        if (item.isCheck) {
            holder.getView<ImageView>(R.id.ivCb).setImageResource(R.mipmap.icon_cb_select)
        } else {
            holder.getView<ImageView>(R.id.ivCb)
                .setImageResource(R.mipmap.icon_cb_normal)
        }
    }
}
