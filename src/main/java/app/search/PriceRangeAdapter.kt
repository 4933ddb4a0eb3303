/*
 * Renders the filter rows, each with a title and a min and a max input, and remembers each row's
 * two ShapeEditText views by row position. getRanges later reads what the user typed from those
 * views rather than from the beans. clearInputs empties the same views, and minInputs and
 * maxInputs are always grown or replaced together, so they keep equal length.
 */
package app.search

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeEditText
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.search.model.SortRankListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.Pair

/**
 * 筛选数据
 */
class PriceRangeAdapter : BaseQuickAdapter<SortRankListBean, BaseViewHolder>(R.layout.item_rank) {

    private val minInputs = mutableListOf<ShapeEditText>()
    private val maxInputs = mutableListOf<ShapeEditText>()

    /**
     * Only the views are emptied; each bean keeps its min and max, so binding the row again writes
     * them back.
     */
    fun clearInputs() {
        val size = minInputs.size
        for (i in 0 until size) {
            maxInputs[i].setText("")
            minInputs[i].setText("")
        }
    }

    override fun convert(holder: BaseViewHolder, item: SortRankListBean) {
        holder.getView<TextView>(R.id.tvRankTitle).text = item.title
        // Null min or max values appear as empty text.
        holder.getView<ShapeEditText>(R.id.setMin).setText(item.min ?: "")
        holder.getView<ShapeEditText>(R.id.setHigh).setText(item.max ?: "")
        // Kept by row position, so a rebound or recycled row replaces its old inputs.
        holder.setIsRecyclable(false)
        // When a row is bound again, its position already indexes both lists, so its views replace
        // the old ones instead of being appended again.
        val position = holder.layoutPosition
        if (position < minInputs.size) {
            minInputs[position] = holder.getView(R.id.setMin)
            maxInputs[position] = holder.getView(R.id.setHigh)
        } else {
            minInputs.add(holder.getView(R.id.setMin))
            maxInputs.add(holder.getView(R.id.setHigh))
        }
    }

    /**
     * Returns one pair for each remembered row, holding the raw min and max text in order. A blank
     * field gives "", so a first row with min "10" and an empty max yields ("10", "").
     */
    fun getRanges(): List<Pair<String, String>>? {
        return mutableListOf<Pair<String, String>>().apply {
            for (i in minInputs.indices) {
                add(
                    Pair(
                        minInputs[i].text.toString(),
                        maxInputs[i].text.toString()
                    )
                )
            }
        }
    }

}
