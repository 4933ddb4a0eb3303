/*
 * Shows each WithDrawDetailBean as a title/content line in item_withdraw_detail. Either side falls
 * back to "-" when null.
 */
package tabmine.profit.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.profit.model.WithDrawDetailBean

class WithdrawDetailAdapter : BaseQuickAdapter<WithDrawDetailBean, BaseViewHolder>(R.layout.item_withdraw_detail) {
    override fun convert(holder: BaseViewHolder, item: WithDrawDetailBean) {
        // Each key/value pair is one row, so rows appear in the order of the adapter's list.
        holder.getView<TextView>(R.id.tvWithdrawalDetailTitle).text=item.key?:"-"
        holder.getView<TextView>(R.id.tvWithdrawalDetailContent).text=item.value?:"-"
    }


}
