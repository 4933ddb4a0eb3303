/*
 * Shows one item_homme_commodity_type row per child navigation entry, using the BaseQuickAdapter
 * single-layout setup with the layout id passed to the superclass.
 */
package app.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeCommodityTypeAdapter : BaseQuickAdapter<HomeDataBean.NavChildDTO, BaseViewHolder>(
    R.layout.item_homme_commodity_type
) {
    override fun convert(holder: BaseViewHolder, item: HomeDataBean.NavChildDTO) {

    }

}
