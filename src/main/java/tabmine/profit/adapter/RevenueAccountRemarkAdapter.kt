/*
 * Binds AuditListBean rows like RevenueAccountAdapter, but uses the item_revenue_account_item
 * layout, which also shows the remark.
 */
package tabmine.profit.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.profit.model.AuditListBean

class RevenueAccountRemarkAdapter : BaseQuickAdapter<AuditListBean, BaseViewHolder>(R.layout.item_revenue_account_item) {
    override fun convert(holder: BaseViewHolder, item: AuditListBean) {
        holder.getView<TextView>(R.id.tvTitle).text=item.title?:""
        // A null remark becomes empty text rather than a placeholder such as "-".
        holder.getView<TextView>(R.id.tvContent).text=item.remark?:""
        holder.getView<TextView>(R.id.tvPrice).text=item.incomeCommission?:"0.00"
    }
}
