/*
 * Applies one page of the footprint list result to TracksActivity through its internal accessors.
 * Page 1 replaces the adapter's groups and resets the selection. Later pages are appended, and the
 * first new group is merged into the last shown group when both have the same dateTime. It then
 * marks the end of the data, toggles the empty view, and on error steps the page index back.
 */
package com.torlatec.jus.tabmine.tracks

import android.app.Activity
import android.view.View
import app.util.clearRefreshOffsets
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.tabmine.tracks.model.NewTracksBean
import java.util.ArrayList

/**
 * isRefresh is only handed on to ProgressSubscriber as its second argument.
 */
internal class TracksLoadSubscriber(
    private val isRefresh: Boolean,
    private val activity: TracksActivity,
    context: Activity
) : ProgressSubscriber<CommonListBean<NewTracksBean>>(context, isRefresh) {

    override fun onNext(data: CommonListBean<NewTracksBean>) {
        val binding = activity.getBuildBinding
        clearRefreshOffsets(binding.refreshLayout)

        // In edit mode new rows arrive with check boxes shown but unchecked, matching the visible
        // bottom bar without adding to the selection.
        if (activity.accessInEditMode()) {
            for (tracksBean in data.rows) {
                for (bean in tracksBean.list) {
                    bean.isShow = true
                    bean.isCheck = false
                }
            }
        }



        // A first page resets the select-all icon, the selection and the count label.
        if (activity.accessPage() == 1) {
            activity.setAllSelected(false)
            activity.clearSelectedIds()
            binding.ivAllSelect.setImageResource(R.mipmap.icon_cb_normal)
            binding.tvCollectionNum.text = "0"

            activity.accessTracksAdapter().setList(data.rows)
        } else {
            // An empty later page changes nothing in the list. A non-empty one clears allSelected
            // because its items arrive unchecked, while selectedIds keeps the earlier picks.
            if (data.rows.size > 0) {
                activity.setAllSelected(false)
                binding.ivAllSelect.setImageResource(R.mipmap.icon_cb_normal)
                val groups: MutableList<NewTracksBean> = ArrayList()
                val local = activity.accessTracksAdapter()
                //如果刷新日期相同，则并入该日期下
                if (local.data.lastOrNull()?.dateTime == data.rows[0].dateTime) {
                    local.data[local.data.size - 1].list.addAll(
                        data.rows[0].list
                    )
                    for ((index, datum) in data.rows.withIndex()) {
                        if (index != 0) {
                            local.data.add(datum)
                        }
                    }
                    // Called after local.data was edited in place, so the adapter redraws the
                    // merged groups.
                    local.setList(local.data)
                } else {
                    local.addData(data.rows)
                }
            }
        }
        if (!data.isHasNext) {
            //没有更多数据
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }

        // Visibility is judged from the adapter after the update, so an empty later page keeps the
        // list; only an empty list hides edit and the bottom bar and shows the empty layout.
        if (activity.accessTracksAdapter().data.size == 0) {
            binding.tvEdit.visibility = View.GONE
            binding.llBottom.visibility = View.GONE
            binding.emptyLayout.layoutEmpty.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.layoutEmpty.visibility = View.GONE
            binding.tvEdit.visibility = View.VISIBLE
        }
    }

    // A failed load-more asks for the same page again next time.
    override fun onError(e: Throwable) {
        super.onError(e)
        // rollBackPage never drops below 1, so a failed load of page 1 stays on page 1.
        activity.rollBackPage()
    }
}
