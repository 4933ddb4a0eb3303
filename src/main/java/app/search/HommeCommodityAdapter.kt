/*
 * Binds one search-result goods row from a PlatformBean: cover image, title with the platform name
 * as a tag, offer price, struck original price, coupon label and rebate amount. Each visibility
 * rule sets both VISIBLE and GONE, because RecyclerView reuses row views and a hidden block would
 * otherwise stay hidden for the next item. The rebate block also depends on the saved "user_token"
 * preference, so it appears only for a logged-in user.
 */
package app.search

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.util.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import com.view.text.TagTextView
import common.util.PreferenceUtils
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Describe :搜索结果adapter
 */
class HommeCommodityAdapter :
    BaseQuickAdapter<PlatformBean, BaseViewHolder>(R.layout.item_homme_commodity) {

    override fun convert(holder: BaseViewHolder, item: PlatformBean) {
        ImageLoader.load(item.coverUrl, holder.getView(R.id.coverImage))

        holder.getView<TagTextView>(R.id.tagText).text = item.goodsName ?: ""
        holder.getView<TextView>(R.id.priceText).text = item.offerPrice ?: ""
        // A null price still shows the "￥" prefix alone, but the block is hidden below whenever
        // offerPrice is missing or not above zero.
        holder.getView<TextView>(R.id.originalPriceText).text = "￥" + (item.price ?: "")
        holder.getView<TagTextView>(R.id.tagText)
            .setTextTag(item.platformName ?: "")
        // A non-empty offerPrice must parse as a number; for example, "19.9" shows the original
        // price and its line, while "0" hides both.
        if (item.offerPrice == null || item.offerPrice!!.isEmpty()) {
            holder.getView<TextView>(R.id.originalPriceText).visibility = View.GONE
            holder.getView<View>(R.id.viewLine).visibility = View.GONE
        } else {
            if (item.offerPrice!!.toFloat() > 0) {
                holder.getView<TextView>(R.id.originalPriceText).visibility = View.VISIBLE
                holder.getView<View>(R.id.viewLine).visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.originalPriceText).visibility = View.GONE
                holder.getView<View>(R.id.viewLine).visibility = View.GONE
            }
        }
        // discountTag is assigned as is, and a null or empty tag hides the whole coupon block
        // below.
        holder.getView<TextView>(R.id.tvCouponPrice).text = item.discountTag
        // A null rebatesAmount reads "￥0.00" here, but the branch below hides the block in that
        // case anyway.
        holder.getView<TextView>(R.id.tvBackPrice).text = "￥" + (item.rebatesAmount ?: "0.00")
        if (TextUtils.isEmpty(item.discountTag)) {
            holder.getView<ShapeLinearLayout>(R.id.sllCoupon).visibility = View.GONE
        } else {
            holder.getView<ShapeLinearLayout>(R.id.sllCoupon).visibility = View.VISIBLE
        }
        // The rebate shows only when all three checks pass: a token exists, rebatesAmount is
        // non-empty, and it parses above zero, so "0.00" gives 0f and stays hidden.
        if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
            holder.getView<ShapeLinearLayout>(R.id.sllBackAmount).visibility = View.GONE
        } else {
            if (TextUtils.isEmpty(item.rebatesAmount)) {
                holder.getView<ShapeLinearLayout>(R.id.sllBackAmount).visibility = View.GONE
            } else {
                if (item.rebatesAmount!!.toFloat() > 0) {
                    holder.getView<ShapeLinearLayout>(R.id.sllBackAmount).visibility = View.VISIBLE
                } else {
                    holder.getView<ShapeLinearLayout>(R.id.sllBackAmount).visibility = View.GONE
                }
            }

        }
    }
}
