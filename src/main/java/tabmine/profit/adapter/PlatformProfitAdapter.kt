/*
 * Fills item_profit rows from IncomeRecordPlatform the same way as PlatformIncomeAdapter: name,
 * order count and yuan-prefixed income, each with its own fallback when null.
 */
package tabmine.profit.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.profit.model.IncomeRecordPlatform

class PlatformProfitAdapter : BaseQuickAdapter<IncomeRecordPlatform, BaseViewHolder>(R.layout.item_profit) {
    override fun convert(holder: BaseViewHolder, item: IncomeRecordPlatform) {
        holder.getView<TextView>(R.id.tvProfitItemLy).text = item.platformName ?: ""  //平台来源
        holder.getView<TextView>(R.id.tvProfitItemCount).text = item.totalOrderCount ?: "0"  //总订单数
        // The prefix sits outside the fallback, so a missing income reads "￥0.00", not an empty
        // string.
        holder.getView<TextView>(R.id.tvProfitItemProfit).text = "￥" + (item.totalIncome ?: "0.00")  //总收入
    }

}
