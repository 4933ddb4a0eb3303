/*
 * Shows one item_profit_history row per HistoryBean with date, order count and income. It also
 * registers the row container for child clicks, so the host screen's item-child-click listener
 * receives taps on it.
 */
package tabmine.profit.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.profit.model.HistoryBean

class ProfitHistoryAdapter : BaseQuickAdapter<HistoryBean, BaseViewHolder>(R.layout.item_profit_history) {
    init {
        // Registered in init, so the id is in place before any row is created.
        addChildClickViewIds(R.id.llItemHistory) //注册子控件
    }
    override fun convert(holder: BaseViewHolder, item: HistoryBean) {
        holder.getView<TextView>(R.id.tvHistoryTime).text=item.date ?:"-"
        holder.getView<TextView>(R.id.tvHistoryOrderNum).text=item.totalOrderCount?:"0"
        // A missing date or income shows "-", but a missing order count shows "0".
        holder.getView<TextView>(R.id.tvHistoryOrderPrice).text=item.totalIncome?:"-"
    }
}
