/*
 * Binds each push-notification setting row: the title and subtitle text, plus a switch label and
 * icon chosen from the notification flag.
 */
package app.tabmine.setting

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.setting.model.PushSetBean

class PushSetAdapter : BaseQuickAdapter<PushSetBean, BaseViewHolder>(R.layout.item_notice) {
    override fun convert(holder: BaseViewHolder, item: PushSetBean) {
        // Null names become empty text, so a recycled row never keeps the previous item's title.
        holder.getView<TextView>(R.id.tvPushMsgTitle).text = item.notifyName ?: ""
        holder.getView<TextView>(R.id.tvPushMsgContent).text = item.subNotifyName ?: ""
        // Only the exact string "1" counts as on. Null, "0" or any other value gets the off label
        // and icon. Both views are set in each branch, so recycled rows are always overwritten.
        if ("1".equals(item.notifyFlag)) {
            holder.getView<TextView>(R.id.tvPushMsgSwitch).text = "已开启"
            holder.getView<ImageView>(R.id.ivPushMsgSwitch).setImageResource(R.mipmap.icon_switch_open)
        } else {
            holder.getView<TextView>(R.id.tvPushMsgSwitch).text = "已关闭"
            holder.getView<ImageView>(R.id.ivPushMsgSwitch).setImageResource(R.mipmap.icon_switch_close)
        }
    }
}
