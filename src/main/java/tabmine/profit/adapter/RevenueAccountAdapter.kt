/*
 * Binds each AuditListBean to a revenue_account_item row with its title and commission. A null
 * title gives empty text and a null commission gives "0.00".
 */
package tabmine.profit.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.profit.model.AuditListBean

class RevenueAccountAdapter : BaseQuickAdapter<AuditListBean, BaseViewHolder>(R.layout.revenue_account_item) {
    override fun convert(holder: BaseViewHolder, item: AuditListBean) {
        holder.getView<TextView>(R.id.tvTitle).text=item.title?:""
        // The amount is shown as given, with no currency sign added.
        holder.getView<TextView>(R.id.tvPrice).text=item.incomeCommission?:"0.00"
    }

}
