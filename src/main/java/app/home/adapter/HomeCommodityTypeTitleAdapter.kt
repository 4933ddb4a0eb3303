package app.home.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.Nav
import i.e.a.b.a.f_2

class HomeCommodityTypeTitleAdapter : f_2<Nav, BaseViewHolder>(
    R.layout.item_homme_commodity_type_title
) {
    override fun I(holder: BaseViewHolder, item: Nav) {
        val textView: TextView = holder.getView<TextView>(R.id.category_item_radio)
        textView.text = item.text
        // status is nullable, so null counts as unselected and gets the white background with dark
        // text.
        if (item.status==true){
            textView.setBackgroundResource(R.drawable.bg_red_tab)
            textView.setTextColor(Color.parseColor("#ffffff"))
        }else {
            textView.setBackgroundResource(R.drawable.bg_white)
            textView.setTextColor(Color.parseColor("#333333"))
        }
    }

}
