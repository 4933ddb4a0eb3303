/*
 * Binds each SettleDetailsBean to a settlement row: time, total commission, a serial number and a
 * platform tag icon picked by platform type name. The serial-number view is registered for long
 * clicks, so the host screen's item-child long-click listener receives presses on it.
 */
package tabmine.profit.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.profit.model.SettleDetailsBean

/**
 * 结算列表适配器
 */
class SettlementDetailAdapter : BaseQuickAdapter<SettleDetailsBean,BaseViewHolder>(R.layout.item_settlement_detail) {
    init {
        // Only long presses are registered here; plain taps on this view get no child-click
        // callback.
        addChildLongClickViewIds(R.id.tvItemSettleCode) //注册流水号控件
    }
    override fun convert(holder: BaseViewHolder, item: SettleDetailsBean) {
        holder.getView<TextView>(R.id.tvItemSettleTime).text = item.settlementTime ?: ""  //结算时间
        holder.getView<TextView>(R.id.tvItemSettlePrice).text = item.totalCommission ?: "0.00"  //结算金额
        // parentId is joined to the label as is, with no fallback like the other fields.
        holder.getView<TextView>(R.id.tvItemSettleCode).text ="流水号：" + item.parentId //流水号
        // Visibility is reset on every bind because a recycled holder may still be GONE from an
        // earlier row that matched no platform.
        holder.getView<ImageView>(R.id.ivItemSettle).visibility = View.VISIBLE
        // Matches the exact platform name string, so "京东" gets the jd tag and "天猫" gets the plain
        // tag.
        when (item.platformTypeName) {
            "京东" -> {
                holder.getView<ImageView>(R.id.ivItemSettle).setImageResource(R.mipmap.icon_tag_jd)
            }
            "拼多多" -> {
                holder.getView<ImageView>(R.id.ivItemSettle).setImageResource(R.mipmap.icon_tag_pdd)
            }
            "淘宝" -> {
                holder.getView<ImageView>(R.id.ivItemSettle).setImageResource(R.mipmap.icon_tag_tb)
            }
            "天猫" -> {
                holder.getView<ImageView>(R.id.ivItemSettle).setImageResource(R.mipmap.icon_tag)
            }
            else -> {
                // Any other name, including null, hides the icon rather than showing a stale one.
                holder.getView<ImageView>(R.id.ivItemSettle).visibility = View.GONE
            }
        }
    }
}
