/*
 * Each item is a list of shortcut entries, shown in a nested RecyclerView that HomeFunctionAdapter
 * fills.
 */
package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeFunctionListAdapter : BaseQuickAdapter<List<HomeDataBean.ConfigDTO.NavDTO>, BaseViewHolder>(
    R.layout.item_homme_function_new
) {

    override fun convert(
        holder: BaseViewHolder,
        item: List<HomeDataBean.ConfigDTO.NavDTO>
    ) {
        val recyclerView = holder.getView<RecyclerView>(R.id.rvNewItemFun)
        // A new inner adapter is created on every bind, so no shortcut data carries over when this
        // holder is recycled for another page.
        val functionAdapter = HomeFunctionAdapter()
        recyclerView.setAdapter(functionAdapter)
        functionAdapter.setList(item)
    }
}
