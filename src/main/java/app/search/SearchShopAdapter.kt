/*
 * Binds category rows: the title, shown empty when null, and a search icon that appears only for
 * leaf entries whose sortList is null or empty.
 */
package app.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.search.model.SortListBean
import com.chad.library.adapter.base.BaseQuickAdapter

class SearchShopAdapter :
    BaseQuickAdapter<SortListBean, BaseViewHolder>(R.layout.item_search_shop) {

    override fun convert(holder: BaseViewHolder, item: SortListBean) {
        holder.getView<TextView>(R.id.tvSearch).text = item.title ?: ""
        // 没有下级分类时显示搜索图标
        if (item.sortList == null || item.sortList!!.isEmpty()) {
            holder.getView<ImageView>(R.id.ivSearch).visibility = View.VISIBLE
        } else {
            // Setting GONE here keeps a recycled row from showing an icon left over from a leaf
            // entry.
            holder.getView<ImageView>(R.id.ivSearch).visibility = View.GONE
        }
    }
}
