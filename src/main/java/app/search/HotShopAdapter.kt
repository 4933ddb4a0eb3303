/*
 * Binds one row of the hot-goods ranking: title, cover, offer price, a rebate block and a numbered
 * rank badge. The rebate block is shown only when a "user_token" preference exists and the rebate
 * is non-empty and not "0.00". The badge text comes from the row's layout position, and the first
 * three ranks also get their own fixed background colours.
 */
package app.search

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.util.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import common.util.PreferenceUtils
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Describe :热门商品
 */
class HotShopAdapter :
    BaseQuickAdapter<PlatformBean, BaseViewHolder>(R.layout.item_hot_shape) {

    override fun convert(holder: BaseViewHolder, item: PlatformBean) {
        holder.getView<TextView>(R.id.tvHotShopTitle).text = item.goodsName ?: ""
        ImageLoader.load(item.coverUrl, holder.getView(R.id.rivShop))
        holder.getView<TextView>(R.id.tvBackPrice).text = "￥" + (item.rebatesAmount ?: "0.00")
        holder.getView<TextView>(R.id.tvHotShopPrice).text = item.offerPrice ?: ""
        if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
            holder.getView<ShapeLinearLayout>(R.id.sllHotShopBack).visibility = View.GONE
        } else {
            // The zero test compares exact strings, so "0.00" hides the block while "0" or "0.0"
            // would still show it.
            if (TextUtils.isEmpty(item.rebatesAmount) || item.rebatesAmount == "0.00") {
                holder.getView<ShapeLinearLayout>(R.id.sllHotShopBack).visibility = View.GONE
            } else {
                holder.getView<ShapeLinearLayout>(R.id.sllHotShopBack).visibility = View.VISIBLE
            }
        }
        // Ranks are one-based, so layoutPosition 0 reads "1".
        val shapeTextView = holder.getView<ShapeTextView>(R.id.stvHotShopNum)
        // 前三名使用不同的背景色
        if (holder.layoutPosition < 3) {
            // Each of the first three positions writes its own label and solid colour through the
            // shape builder; intoBackground applies it to the view.
            when (holder.layoutPosition) {
                0 -> {
                    shapeTextView.text = "1"
                    shapeTextView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FF0309"))
                        .intoBackground()
                }
                1 -> {
                    shapeTextView.text = "2"
                    shapeTextView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FF6C2A"))
                        .intoBackground()
                }
                2 -> {
                    shapeTextView.text = "3"
                    shapeTextView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFDD99"))
                        .intoBackground()
                }
            }
        } else {
            // From the fourth row on, only the number changes; for example, position 7 shows "8".
            shapeTextView.text = (holder.layoutPosition + 1).toString()
        }
    }

}
