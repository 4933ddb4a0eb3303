/*
 * Shows a paged, date-grouped list of viewed goods and lets the user check entries and delete them
 * on the server. Paging lives in pageIndex: refresh and load-more set it, then call loadTracks,
 * whose TracksLoadSubscriber reads and changes this activity through the internal accessors below.
 * Selection is held twice, as the isCheck flag on each item inside the adapter's groups and as
 * selectedIds, which is what the delete request sends, and the click handlers rebuild one from the
 * other. Edit mode sets each item's isShow flag, and a load that arrives in edit mode sets the
 * same flag on the new rows.
 */
package com.torlatec.jus.tabmine.tracks

import android.text.TextUtils
import android.view.View
import app.util.ConfirmDialog
import app.util.setThrottledClicks
import app.util.showToastWithContext
import app.ui.binding.TracksBinding
import app.tabmine.tracks.TracksAdapter
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyDelCollection
import com.torlatec.jus.common.model.CommonPage
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.commodity.CommodityNewDetailActivity
import com.torlatec.jus.tabmine.tracks.model.NewTracksBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class TracksActivity : MyBaseVBActivity<TracksBinding>() {

    /**
     * True while the bottom bar is shown; TracksLoadSubscriber reads it so newly loaded items also
     * get isShow set.
     */
    private var inEditMode = false
    /**
     * Tracks whether every item is checked; the select-all button flips it, so it has to stay in
     * step whenever checks change.
     */
    private var allSelected = false
    /**
     * Ids of the checked items in group order; this exact list is the body of the delete request.
     */
    private val selectedIds: MutableList<Int> = mutableListOf()
    /**
     * Every item id across all groups, refilled on each check click only so its size can be
     * compared with selectedIds.
     */
    private val allIds: MutableList<Int> = mutableListOf()
    private val trackAdapter by lazy {
        TracksAdapter()
    }

    // 供 TracksLoadSubscriber 访问的成员
    internal val getBuildBinding: TracksBinding
        get() = mBinding

    internal fun accessInEditMode() = inEditMode

    internal fun accessPage() = pageIndex

    /**
     * Undoes a load-more increment after a failed page; it never goes below 1.
     */
    internal fun rollBackPage() {
        if (pageIndex > 1) pageIndex--
    }

    internal fun setAllSelected(selected: Boolean) {
        allSelected = selected
    }

    internal fun accessTracksAdapter() = trackAdapter

    internal fun clearSelectedIds() = selectedIds.clear()

    override fun createBinding(): TracksBinding {
        return TracksBinding.inflate(layoutInflater)
    }

    override fun initViews() {

        mBinding.rvTracks.adapter = trackAdapter
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.emptyLayout.stvFinish.setOnClickListener {
            finish()
        }

        trackAdapter.setOnItemChildClickListener { adapter, view, position ->

        }
        trackAdapter.setTrackClickListener(object : TracksAdapter.TrackClickListener {
            // Flips one item, then rescans every group to rebuild both id lists, so selectedIds
            // always matches the isCheck flags. Example: two groups with 3 and 2 items, all
            // checked, gives 5 == 5 and the select-all icon turns on; unchecking one gives 4 != 5
            // and it turns off.
            override fun onCheckClick(position: Int, groupPosition: Int) {
                trackAdapter.data[groupPosition].list[position].isCheck = !trackAdapter.data[groupPosition].list[position].isCheck
                selectedIds.clear()
                allIds.clear()
                for (data in trackAdapter.data) {
                    for (bean in data.list) {
                        if (bean.isCheck) {
                            selectedIds.add(bean.id)
                        }
                        allIds.add(bean.id)
                    }
                }
                if (selectedIds.size == allIds.size) {
                    allSelected = true
                    mBinding.ivAllSelect.setImageResource(R.mipmap.icon_cb_select)
                } else {
                    allSelected = false
                    mBinding.ivAllSelect.setImageResource(R.mipmap.icon_cb_normal)
                }
                mBinding.tvCollectionNum.text = selectedIds.size.toString()
                trackAdapter.notifyDataSetChanged()
            }

            override fun onItemClick(position: Int, groupPosition: Int) {
                // The adapter item at groupPosition is a date group, and position indexes an item
                // inside that group's list.
                val bean: NewTracksBean = trackAdapter.getItem(groupPosition) as NewTracksBean
                val data = bean.list[position]
                // classType "2" opens the newer detail screen with the extra fields; any other
                // value, null included, opens the older one. Null fields are passed on as empty
                // strings.
                if (TextUtils.equals("2", data.classType)) {
                    CommodityNewDetailActivity.start(this@TracksActivity, data.goodsId ?: "",data.platform ?: "",data.shareUrl ?: "",data.mtPlatform ?: "",data.bizLine ?: "",data.listTopicId ?: "",)
                } else {
                    CommodityDetailActivity.start(
                        this@TracksActivity,
                        data.goodsId ?: "",
                        data.platform ?: "",
                        data.shareUrl ?: ""
                    )
                }
            }
        })
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; TracksLoadSubscriber.onError steps it
                // back if the load fails.
                pageIndex++
                loadTracks(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page 1 makes TracksLoadSubscriber replace the list and clear the selection
                // instead of appending.
                pageIndex = 1
                loadTracks(false)
            }
        })

        // All three buttons share one throttled listener and are told apart by view id.
        setThrottledClicks(mBinding.tvEdit,mBinding.llAllSelect,mBinding.stvDelete){view ->
            when (view.id) {
                R.id.tvEdit -> {
                    inEditMode = !inEditMode
                    // Entering edit mode shows the bottom bar and every loaded item's check box;
                    // leaving hides them, while the isCheck flags and selectedIds stay as they
                    // are.
                    if (inEditMode) {
                        mBinding.llBottom.visibility = View.VISIBLE
                        mBinding.tvEdit.text = "完成"
                        for (data in trackAdapter.data) {
                            for (bean in data.list) {
                                bean.isShow = true
                            }
                        }
                        trackAdapter.notifyDataSetChanged()
                    } else {
                        mBinding.llBottom.visibility = View.GONE
                        mBinding.tvEdit.text = "编辑"
                        for (data in trackAdapter.data) {
                            for (bean in data.list) {
                                bean.isShow = false
                            }
                        }
                        trackAdapter.notifyDataSetChanged()
                    }

                }

                R.id.llAllSelect -> {
                    // Select-all rewrites every isCheck to match the flag. selectedIds is rebuilt
                    // from scratch when selecting and emptied when clearing, so the count label
                    // shows either the total or 0.
                    allSelected = !allSelected
                    val data = trackAdapter.data
                    if (allSelected) {
                        mBinding.ivAllSelect.setImageResource(R.mipmap.icon_cb_select)
                        selectedIds.clear()
                        for (datum in data) {
                            for (bean in datum.list) {
                                bean.isCheck = true
                                selectedIds.add(bean.id)
                            }
                        }
                    } else {
                        mBinding.ivAllSelect.setImageResource(R.mipmap.icon_cb_normal)
                        selectedIds.clear()
                        for (datum in data) {
                            for (bean in datum.list) {
                                bean.isCheck = false
                            }
                        }
                    }
                    mBinding.tvCollectionNum.text = selectedIds.size.toString()
                    trackAdapter.notifyDataSetChanged()
                }

                R.id.stvDelete -> {
                    // Deleting needs at least one selected id; otherwise a toast is shown and the
                    // dialog never opens.
                    if (selectedIds.size == 0) {
                        showToastWithContext(this, "请选择需要删除的收藏商品")
                        return@setThrottledClicks
                    }
                    ConfirmDialog(activity).showSimpleDialog("", "你确定要删除足迹商品吗?", "取消", "确定") {
                        deleteTracks()
                    }
                }
            }
        }




        // The first load uses whatever pageIndex currently holds and passes true as the refresh
        // flag.
        loadTracks(true)

    }

    /**
     * Sends selectedIds to the server. On success it reloads from page 1, and that first page
     * clears the selection and the count label.
     */
    private fun deleteTracks() {
        RequestClient.getInstance().footprintDel(BodyDelCollection(selectedIds)).subscribe(object :
            ProgressSubscriber<Any>(activity, false) {
            override fun onNext(t: Any) {
                showToastWithContext(this@TracksActivity, "删除成功")
                pageIndex = 1
                loadTracks(false)
            }

        })
    }

    /**
     * Requests the current pageIndex with pageSize; the subscriber checks pageIndex to decide
     * between replacing and appending.
     */
    private fun loadTracks(refresh: Boolean) {
        RequestClient.getInstance().footprintList(CommonPage(pageIndex, pageSize)).subscribe(
            TracksLoadSubscriber(refresh,this,activity)
        )
    }
}
