/*
 * Fills each account-binding row with the platform name and a status label: a bound label when the
 * bind field is "1", otherwise a prompt to authorize.
 */
package app.tabmine.setting

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.setting.model.SafeBindBean

class SafeBindAdapter : BaseQuickAdapter<SafeBindBean, BaseViewHolder>(R.layout.item_safe) {
    override fun convert(holder: BaseViewHolder, item: SafeBindBean) {
        holder.getView<TextView>(R.id.tvSafeName).text = item.platformName ?: ""
        // Calling equals on the literal means a null bind field gives false and shows the
        // authorize prompt instead of throwing.
        if ("1".equals(item.bind)) {
            holder.getView<TextView>(R.id.tvSafeBind).text = "已绑定"
        } else {
            holder.getView<TextView>(R.id.tvSafeBind).text = "点击授权"
        }
    }
}
