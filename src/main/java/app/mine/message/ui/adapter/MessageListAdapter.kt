/*
 * Fills each item_mine_message row from a MessageListBean, showing its title line, content and
 * time, and shows an unread dot only when status is exactly "0".
 */
package app.mine.message.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeView
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.message.model.MessageListBean
import com.chad.library.adapter.base.BaseQuickAdapter

class MessageListAdapter : BaseQuickAdapter<MessageListBean, BaseViewHolder>(R.layout.item_mine_message) {

    override fun convert(holder: BaseViewHolder, item: MessageListBean) {
        // A null title shows as empty, but typeName is interpolated as is.
        holder.getView<TextView>(R.id.tvItemMessageTitle).text =
            "${item.typeName}: ${item.title ?: ""}"
        holder.getView<TextView>(R.id.tvItemMessageContent).text =
            "${item.content ?: ""}"
        holder.getView<TextView>(R.id.tvItemMessageTime).text =
            "${item.createTime ?: ""}"
        // Both branches set visibility because views are recycled. A null or any other status
        // hides the dot.
        if (item.status == "0"){
            holder.getView<ShapeView>(R.id.sv).visibility = View.VISIBLE
        }else{
            holder.getView<ShapeView>(R.id.sv).visibility = View.GONE
        }
    }

}
