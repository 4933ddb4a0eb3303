/*
 * Binds collection items into item_tracks_item rows with price, coupon tag, rebate, cover image,
 * name and platform tag. Each item's own isShow decides whether its checkbox appears, and isCheck
 * picks the checkbox image.
 */
package app.tabmine.collection.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.collection.model.NewCollectionBean
import com.view.text.TagTextView
import app.util.ImageLoader

/**
 * 商品列表，勾选框随条目的 isShow 显示
 */
class CollectionAdapter :
    BaseQuickAdapter<NewCollectionBean, BaseViewHolder>(R.layout.item_tracks_item) {

    init {
        // Taps on the checkbox and on the item container go to the adapter's child click listener.
        addChildClickViewIds(R.id.ivCb)
        addChildClickViewIds(R.id.sclItem)
    }

    override fun convert(holder: BaseViewHolder, item: NewCollectionBean) {
        holder.getView<TextView>(R.id.tvSale).text = item.offerPrice ?: ""

        holder.getView<TextView>(R.id.tvCoupon).text = item.discountTag
        holder.getView<TextView>(R.id.tvRebates).text = "￥" + (item.rebatesAmount ?: "0.00")

        ImageLoader.loadImage(item.coverUrl, holder.getView(R.id.ivItemTrack))
        holder.getView<TagTextView>(R.id.tagTv).text = item.goodsName ?: ""
        holder.getView<TagTextView>(R.id.tagTv).setTextTag("${item.platformName ?: ""}")

        if (!TextUtils.isEmpty(item.discountTag)) {
            holder.getView<ShapeLinearLayout>(R.id.sllCoupon).visibility = View.VISIBLE
        } else {
            holder.getView<ShapeLinearLayout>(R.id.sllCoupon).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(item.rebatesAmount)) {
            // Hidden for a null, empty or non-positive amount: "0.00" gives 0 and hides the panel,
            // while the text above still reads ￥0.00.
            if (item.rebatesAmount.toFloat() > 0) {
                holder.getView<ShapeLinearLayout>(R.id.sllRebates).visibility = View.VISIBLE
            } else {
                holder.getView<ShapeLinearLayout>(R.id.sllRebates).visibility = View.GONE
            }
        } else {
            holder.getView<ShapeLinearLayout>(R.id.sllRebates).visibility = View.GONE
        }

        // Visibility follows the item, so one list can mix shown and hidden checkboxes; a change
        // to isShow shows only after the row is rebound.
        if (item.isShow) {
            holder.getView<ImageView>(R.id.ivCb).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.ivCb).visibility = View.GONE
        }

        // The image tracks isCheck even for hidden checkboxes.
        if (item.isCheck) {
            holder.getView<ImageView>(R.id.ivCb).setImageResource(R.mipmap.icon_cb_select)
        } else {
            holder.getView<ImageView>(R.id.ivCb).setImageResource(R.mipmap.icon_cb_normal)
        }


    }
}
