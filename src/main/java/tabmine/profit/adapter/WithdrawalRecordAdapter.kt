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
        r(R.id.tvOrderId) //注册子控件
    }

    /**
     * Status colour is reapplied on every bind so recycled rows do not keep a previous item's
     * colour.
     */
    override fun convert(holder: BaseViewHolder, item: WithDrawalBean) {
        //加载图标，带默认图
        Glide.with(R()).load(item.icon).E0(R.mipmap.default_placeholder).into(holder.getView<ImageView>(R.id.ivIcon))
        // Prefix stays even when outTradeNo is null, giving just the label with an empty number.
        holder.getView<TextView>(R.id.tvOrderId).text="流水号："+(item.outTradeNo?:"")
        holder.getView<TextView>(R.id.tvOrderTime).text=item.createTime?:""
        holder.getView<TextView>(R.id.tvRecordMoney).text=item.totalAmt?:"0.00"
        holder.getView<ShapeTextView>(R.id.stvStatus).run {
            text=item.stateName?:""
            //按状态设置背景色
            when(item.stateName){
                "审核中"->{
                    shapeDrawableBuilder.r0(Color.parseColor("#FFD300")).P()
                }
                "提现成功"->{
                    shapeDrawableBuilder.r0(Color.parseColor("#00C582")).P()
                }
                "提现失败"->{
                    shapeDrawableBuilder.r0(Color.parseColor("#FF3D3B")).P()
                }
                else->{
                    shapeDrawableBuilder.r0(Color.parseColor("#999999")).P()
                }
            }
        }
    }
}
