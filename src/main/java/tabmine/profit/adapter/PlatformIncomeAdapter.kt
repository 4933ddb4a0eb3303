/*
 * Binds each IncomeRecordPlatform to one item_profit row with platform name, order count and total
 * income. BaseQuickAdapter calls convert on every bind, so every field is rewritten each time.
 */
package tabmine.profit.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.profit.model.IncomeRecordPlatform

/**
 * 来源平台收入
 */
class PlatformIncomeAdapter : BaseQuickAdapter<IncomeRecordPlatform, BaseViewHolder>(R.layout.item_profit) {
    override fun convert(holder: BaseViewHolder, item: IncomeRecordPlatform) {
        holder.getView<TextView>(R.id.tvProfitItemLy).text = item.platformName ?: ""  //平台来源
        holder.getView<TextView>(R.id.tvProfitItemCount).text = item.totalOrderCount ?: "0"  //总订单数
        // The yuan sign is added outside the elvis, so a null income still shows as "￥0.00".
        holder.getView<TextView>(R.id.tvProfitItemProfit).text = "￥" + (item.totalIncome ?: "0.00")  //总收入
    }
}
