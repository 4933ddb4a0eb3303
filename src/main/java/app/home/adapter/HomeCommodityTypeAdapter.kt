package app.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import i.e.a.b.a.f_2

class HomeCommodityTypeAdapter : f_2<HomeDataBean.NavChildDTO, BaseViewHolder>(
    R.layout.item_homme_commodity_type
) {
    override fun I(holder: BaseViewHolder, item: HomeDataBean.NavChildDTO) {

    }

}
