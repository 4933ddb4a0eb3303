/*
 * Draws category title tabs and styles each one as selected or not from its status flag.
 */
package app.home.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.Nav
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeCommodityTypeTitleAdapter : BaseQuickAdapter<Nav, BaseViewHolder>(
    R.layout.item_homme_commodity_type_title
) {
    override fun convert(holder: BaseViewHolder, item: Nav) {
        val textView: TextView = holder.getView<TextView>(R.id.title)
        textView.text = item.text
        // Comparing with true treats a null status as unselected, so only true gives the red tab
        // with white text.
        if (item.status==true){
            textView.setBackgroundResource(R.drawable.bg_red_tab)
            textView.setTextColor(Color.parseColor("#ffffff"))
        }else {
            textView.setBackgroundResource(R.drawable.bg_white)
            textView.setTextColor(Color.parseColor("#333333"))
        }
    }

}
