/*
 * Binds each OrderListBean to an item_order row in a BaseQuickAdapter list. convert fills the text
 * fields, using an empty string when a value is null, and loads the item image through
 * ImageLoader. It then sets the status label, the label colour and a placeholder overlay from
 * orderStatus. Taps on the copy icon go through the adapter's child-click mechanism, so the
 * hosting screen must set a child-click listener to handle them.
 */
package app.order.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.order.model.OrderListBean
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 订单Adapter
 */
class OrderListAdapter : BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.item_order) {
    /**
     * Registering ivOrderCopy here sends clicks on that view to the child-click listener that the
     * host sets on the adapter.
     */
    init {

        addChildClickViewIds(R.id.ivOrderCopy)
    }

    override fun convert(holder: BaseViewHolder, item: OrderListBean) {
        holder.getView<TextView>(R.id.tvOrderItemTime).setText(item.orderCreateTime ?: "")
        holder.getView<TextView>(R.id.tvOrderPrice).setText(item.payPrice ?: "")
        holder.getView<TextView>(R.id.tvOrderName).setText(item.itemTitle ?: "")
        holder.getView<TextView>(R.id.tvOrderNum).setText("订单号 " + item.parentOrderId)
        // Only the commission gets the currency prefix. A null commission still shows the bare
        // sign, because "￥" + "" gives "￥".
        holder.getView<TextView>(R.id.tvOrderItemPrice).setText("￥" + (item.totalCommission ?: ""))
        ImageLoader.loadImage(
            item.itemImg,
            holder.getView(R.id.ivOrderPic)
        )
        holder.getView<ShapeTextView>(R.id.ivTag).setText(item.platformName ?: "")

        // The placeholder overlay depends on status "13", which the fallback mapping below labels
        // 已失效. Both branches set visibility, so a recycled row never keeps the previous item's
        // overlay.
        if (item.orderStatus == "13") {
            holder.getView<ImageView>(R.id.ivOrderPlaceholder).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.ivOrderPlaceholder).visibility = View.GONE
        }

        // A non-empty orderStatusName takes priority. Only when it is null or empty is the status
        // code mapped to a fixed label: for example, "11" gives 待付款, and an unrecognised code
        // gives an empty label.
        if (!TextUtils.isEmpty(item.orderStatusName)) {
            holder.getView<TextView>(R.id.tvOrderItemStatus).setText(item.orderStatusName ?: "")
        } else {
            when (item.orderStatus) {
                "3" -> holder.getView<TextView>(R.id.tvOrderItemStatus).setText("已结算")
                "11" -> holder.getView<TextView>(R.id.tvOrderItemStatus).setText("待付款")
                "12" -> holder.getView<TextView>(R.id.tvOrderItemStatus).setText("已付款")
                "13" -> holder.getView<TextView>(R.id.tvOrderItemStatus).setText("已失效")
                "14" -> holder.getView<TextView>(R.id.tvOrderItemStatus).setText("已收货")
                else -> holder.getView<TextView>(R.id.tvOrderItemStatus).setText("")
            }
        }

        // The colour depends only on orderStatus, whichever label was shown above. "3", "13" and
        // "14" share the text_ys_99 colour resource, while "11" and "12" use fixed hex colours
        // that are parsed on every bind.
        when (item.orderStatus) {
            "3" -> holder.getView<TextView>(R.id.tvOrderItemStatus).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_ys_99
                )
            )

            "11" -> holder.getView<TextView>(R.id.tvOrderItemStatus)
                .setTextColor(Color.parseColor("#FF6C2A"))

            "12" -> holder.getView<TextView>(R.id.tvOrderItemStatus)
                .setTextColor(Color.parseColor("#00C582"))

            "13" -> holder.getView<TextView>(R.id.tvOrderItemStatus).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_ys_99
                )
            )

            "14" -> holder.getView<TextView>(R.id.tvOrderItemStatus).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_ys_99
                )
            )

            else -> {}
        }


    }
}
