/*
 * Binds collection items into rows whose layout is picked per item: invalid items get
 * item_tracks_item_invalid, the rest item_tracks_item. The selectable flag shows or hides every
 * row's checkbox at once, isCheck picks each checkbox image, and getCheckedItems gathers the
 * checked items.
 */
package app.tabmine.collection.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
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
 * 我的收藏，可切换勾选模式
 */
class CheckableCollectionAdapter :
    BaseQuickAdapter<NewCollectionBean, BaseViewHolder>(R.layout.item_tracks_item) {

    /**
     * Read only inside convert, so a change reaches rows only after they are rebound, for example
     * through notifyDataSetChanged.
     */
    var selectable: Boolean = false

    init {
        // Taps on the checkbox and on the item container go to the adapter's child click listener.
        addChildClickViewIds(R.id.ivCb)
        addChildClickViewIds(R.id.sclItem)
    }

    // 视图类型即为布局 id
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // createBaseViewHolder inflates the layout id passed as viewType, so each row gets the
        // layout returned by getDefItemViewType.
        return createBaseViewHolder(parent, viewType)
    }

    override fun getDefItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.isInvalid())
            R.layout.item_tracks_item_invalid
        else
            R.layout.item_tracks_item
    }

    /**
     * The same view ids are looked up for both layouts, so the invalid layout must contain every
     * one of them.
     */
    override fun convert(holder: BaseViewHolder, item: NewCollectionBean) {
        holder.getView<TextView>(R.id.tvSale).text = item.offerPrice ?: ""

        holder.getView<TextView>(R.id.tvCoupon).text = item.discountTag
        holder.getView<TextView>(R.id.tvRebates).text = "¥" + (item.rebatesAmount ?: "0.00")

        ImageLoader.loadImage(item.coverUrl, holder.getView(R.id.ivItemTrack))
        holder.getView<TagTextView>(R.id.tagTv).text = item.goodsName ?: ""
        holder.getView<TagTextView>(R.id.tagTv).setTextTag("${item.platformName ?: ""}")

        if (!TextUtils.isEmpty(item.discountTag)) {
            holder.getView<ShapeLinearLayout>(R.id.sllCoupon).visibility = View.VISIBLE
        } else {
            holder.getView<ShapeLinearLayout>(R.id.sllCoupon).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(item.rebatesAmount)) {
            // The rebates panel shows only for a non-empty amount above zero: "0.00" parses to 0
            // and hides it, "1.5" shows it; the text still reads ¥0.00 when the amount is null.
            if (item.rebatesAmount.toFloat() > 0) {
                holder.getView<ShapeLinearLayout>(R.id.sllRebates).visibility = View.VISIBLE
            } else {
                holder.getView<ShapeLinearLayout>(R.id.sllRebates).visibility = View.GONE
            }
        } else {
            holder.getView<ShapeLinearLayout>(R.id.sllRebates).visibility = View.GONE
        }

        if (selectable) {
            holder.getView<ImageView>(R.id.ivCb).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.ivCb).visibility = View.GONE
        }

        // The image is set even while the checkbox is hidden, so it is already right when
        // selectable is turned on.
        if (item.isCheck) {
            holder.getView<ImageView>(R.id.ivCb).setImageResource(R.mipmap.icon_cb_select)
        } else {
            holder.getView<ImageView>(R.id.ivCb).setImageResource(R.mipmap.icon_cb_normal)
        }
    }

    fun getCheckedItems(): List<NewCollectionBean> {
        return data.filter { it.isCheck }
    }
}
