/*
 * Binds a ServerInfoBean as a key/value row: key goes into tvServiceTitle and value into
 * tvServiceContent, with null shown as an empty string.
 */
package app.search

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.fans.model.ServerInfoBean

class ServiceInfoAdapter : BaseQuickAdapter<ServerInfoBean, BaseViewHolder>(R.layout.item_detail_service) {
    override fun convert(holder: BaseViewHolder, item: ServerInfoBean) {
        holder.getView<TextView>(R.id.tvServiceTitle)?.text = item.key ?:""
        holder.getView<TextView>(R.id.tvServiceContent)?.text =item.value ?:""
    }
}
