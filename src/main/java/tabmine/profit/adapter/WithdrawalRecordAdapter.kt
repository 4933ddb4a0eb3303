/*
 * Binds each WithDrawalBean to a withdrawal record row: Glide-loaded icon, serial number, creation
 * time, amount and a status badge coloured by status name. The serial-number view is registered
 * for child clicks, so the host screen's item-child-click listener receives taps on it.
 */
package tabmine.profit.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.profit.model.WithDrawalBean

class WithdrawalRecordAdapter: BaseQuickAdapter<WithDrawalBean,BaseViewHolder>(R.layout.item_withdrawal_record) {
    init {
        addChildClickViewIds(R.id.tvOrderId) //注册子控件
    }

    override fun convert(holder: BaseViewHolder, item: WithDrawalBean) {
        //加载图标，带默认图
        Glide.with(context).load(item.icon).placeholder(R.mipmap.default_placeholder).into(holder.getView<ImageView>(R.id.ivIcon))
        // A null serial number leaves only the "流水号：" label.
        holder.getView<TextView>(R.id.tvOrderId).text="流水号："+(item.outTradeNo?:"")
        holder.getView<TextView>(R.id.tvOrderTime).text=item.createTime?:""
        // The amount shows without a currency sign, and "0.00" when null.
        holder.getView<TextView>(R.id.tvRecordMoney).text=item.totalAmt?:"0.00"
        // run makes the ShapeTextView the receiver, so text and shapeDrawableBuilder below refer
        // to the badge.
        holder.getView<ShapeTextView>(R.id.stvStatus).run {
            text=item.stateName?:""
            //按状态设置背景色
            when(item.stateName){
                "审核中"->{
                    // Every branch, including else, sets a colour, so a recycled badge never keeps
                    // an earlier row's background.
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFD300")).intoBackground()
                }
                "提现成功"->{
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#00C582")).intoBackground()
                }
                "提现失败"->{
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#FF3D3B")).intoBackground()
                }
                else->{
                    // Any other status name, or null, gets the grey background.
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#999999")).intoBackground()
                }
            }
        }
    }
}
