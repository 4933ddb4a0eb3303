/*
 * Renders one row per day group: a date header, a divider and a nested list built by
 * TracksItemAdapter. The header shows a today label when the date matches DateUtil.getToday(). The
 * divider's visibility follows the first entry's isShow flag. Child clicks from the nested list
 * become listener calls that carry both the inner position and this row's position.
 * setTrackClickListener must be called before any child click, because both listener fields are
 * lateinit.
 */
package app.tabmine.tracks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.tracks.model.NewTracksBean
import app.util.DateUtil

class TracksAdapter : BaseQuickAdapter<NewTracksBean, BaseViewHolder>(R.layout.item_tracks) {

    private lateinit var onCbClick: TrackClickListener
    private lateinit var itemClick: TrackClickListener

    override fun convert(holder: BaseViewHolder, item: NewTracksBean) {
        if (DateUtil.getToday().equals(item?.dateTime)){
            holder.getView<TextView>(R.id.tvTracksData).text = "今日"
        } else {
            holder.getView<TextView>(R.id.tvTracksData).text = item.dateTime
        }


        // An empty group leaves the divider untouched, so a recycled holder keeps whatever
        // visibility it had last.
        if (item.list.isNotEmpty()){
            if (item.list[0].isShow){
                holder.getView<View>(R.id.view).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.view).visibility = View.GONE
            }
        }


        // A new inner adapter is created on every bind, so its click handler always captures the
        // current holder.
        val itemAdapter = TracksItemAdapter()
        holder.getView<RecyclerView>(R.id.rvItem).adapter = itemAdapter
        itemAdapter.setList(item.list)
        itemAdapter.setOnItemChildClickListener { adapter, view, position ->
            val id: Int = view.id
            when (id) {
                // select is the tapped entry inside the group. position is the group row, read at
                // click time through layoutPosition.
                R.id.ivCb -> onCbClick.onCheckClick(position, holder.layoutPosition)
                R.id.sclItem -> itemClick.onItemClick(position, holder.layoutPosition)
                else -> {}
            }
        }
    }

    interface TrackClickListener {
        fun onCheckClick(select: Int, position: Int)
        fun onItemClick(select: Int, position: Int)
    }

    /**
     * The one listener fills both fields, so check clicks and item clicks reach the same object.
     */
    fun setTrackClickListener(onCbClick: TrackClickListener) {
        this.onCbClick = onCbClick;
        itemClick = onCbClick
    }
}
