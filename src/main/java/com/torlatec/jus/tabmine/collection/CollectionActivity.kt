/*
 * Shows the user's collected goods in a paged, pull-to-refresh list with an edit mode for
 * selecting and deleting entries. initViews wires the back buttons, row taps, the edit, select-all
 * and delete controls and the refresh layout, then starts the first load. loadCollections fetches
 * the page for pageIndex and either replaces or appends the adapter data, resetting selection
 * where needed. deleteCollections sends the selected ids and on success reloads page 1. Selection
 * lives in three places that must stay in step: each row's isCheck flag, the id list, and
 * isAllSelectCb with its icon and counter.
 */
package com.torlatec.jus.tabmine.collection

import android.text.TextUtils
import android.view.View
import app.tabmine.collection.adapter.CollectionAdapter
import app.ui.binding.ActivityCollectionBinding
import app.util.ConfirmDialog
import app.util.clearRefreshOffsets
import app.util.setThrottledClicks
import app.util.showToastWithContext
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyCollect
import com.torlatec.jus.common.model.BodyDelCollection
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.commodity.CommodityNewDetailActivity
import com.torlatec.jus.tabmine.collection.model.NewCollectionBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 我的收藏
 */
class CollectionActivity : MyBaseVBActivity<ActivityCollectionBinding>() {


    /**
     * 收藏列表适配器
     */
    private val adapter by lazy { CollectionAdapter() }

    /**
     * 是否处于编辑中
     */
    private var editMode = false
    /**
     * Tracks the select-all toggle. A select-all tap flips it, each checkbox tap recomputes it,
     * and a reload of page 1 or a non-empty appended page clears it.
     */
    private var isAllSelectCb = false
    /**
     * Ids of the checked rows. Its size is shown in tvCollectionNum, and it is the payload
     * deleteCollections sends, so it must be rebuilt whenever isCheck flags change.
     */
    private val list: MutableList<Int> = ArrayList()

    /**
     * The page number of the last page that loaded successfully.
     */
    private var loadedPageIndex = 0

    /**
     *  创建ViewBinding根布局
     */
    override fun createBinding(): ActivityCollectionBinding {
        return ActivityCollectionBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val binding = mBinding
        binding.rvCollection.adapter = adapter

        // 顶部返回
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 空页面按钮
        binding.layoutEmpty.stvFinish.setOnClickListener {
            finish()
        }

        // Row taps are split by view id. The checkbox updates selection, the row body opens a
        // detail screen, and every tap ends with a full adapter refresh.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivCb -> {
                    val data = adapter.data
                    val newCollectionBean = adapter.getItem(position) as NewCollectionBean
                    newCollectionBean.isCheck = !newCollectionBean.isCheck
                    // Rebuilds the id list from every row's flag instead of adding or removing one
                    // id, so the list cannot drift from the flags.
                    list.clear()
                    data.forEach {
                        val collectionBean = it as NewCollectionBean
                        if (collectionBean.isCheck) {
                            list.add(collectionBean.id)
                        }
                    }
                    // All-selected means every loaded row is checked. With 3 rows and 3 checked
                    // ids the select-all icon turns on; unchecking one gives 2 against 3 and turns
                    // it off.
                    if (list.size == data.size) {
                        isAllSelectCb = true
                        binding.ivAllSelect.setImageResource(R.mipmap.icon_cb_select)
                    } else {
                        isAllSelectCb = false
                        binding.ivAllSelect.setImageResource(R.mipmap.icon_cb_normal)
                    }
                    binding.tvCollectionNum.text = list.size.toString()
                }

                R.id.sclItem -> {
                    val newCollectionBean = adapter.getItem(position) as NewCollectionBean
                    // A classType of "2" opens the newer detail screen with three extra fields.
                    // Every other value opens the older screen. Null fields are passed as empty
                    // strings.
                    if (TextUtils.equals("2", newCollectionBean.classType)) {
                        CommodityNewDetailActivity.start(
                            this,
                            newCollectionBean.goodsId ?: "",
                            newCollectionBean.platform ?: "",
                            newCollectionBean.shareUrl ?: "",
                            newCollectionBean.mtPlatform ?: "",
                            newCollectionBean.bizLine ?: "",
                            newCollectionBean.listTopicId ?: ""
                        )
                    } else {
                        CommodityDetailActivity.start(
                            this,
                            newCollectionBean.goodsId ?: "",
                            newCollectionBean.platform ?: "",
                            newCollectionBean.shareUrl ?: ""
                        )
                    }
                }
                else -> {
                }
            }
            adapter.notifyDataSetChanged()
        }
        binding.apply {
            // One handler serves the edit, select-all and delete controls and dispatches on the
            // tapped view's id.
            setThrottledClicks(binding.tvEdit, binding.llAllSelect, binding.stvDelete) {
                when (it.id) {
                    //选择全部
                    R.id.llAllSelect -> {
                        isAllSelectCb = !isAllSelectCb
                        val data = adapter.data
                        if (isAllSelectCb) {
                            binding.ivAllSelect.setImageResource(R.mipmap.icon_cb_select)
                            // Select-all clears the list before adding each row's id, so ids are
                            // not duplicated. Deselect-all leaves the list empty.
                            list.clear()
                            data.forEach {
                                it.isCheck = true
                                list.add(it.id)
                            }
                        } else {
                            binding.ivAllSelect.setImageResource(R.mipmap.icon_cb_normal)
                            list.clear()
                            data.forEach {
                                it.isCheck = false
                            }
                        }
                        binding.tvCollectionNum.text = list.size.toString()
                        adapter.notifyDataSetChanged()
                    }
                    //删除
                    R.id.stvDelete -> {
                        if (list.size == 0) {
                            showToastWithContext(this@CollectionActivity, "请选择需要删除的收藏商品")
                            // Returns only from the click lambda. Nothing is sent when no row is
                            // checked.
                            return@setThrottledClicks
                        }
                        val confirmDialog = ConfirmDialog(activity)
                        // The deletion request runs only from the dialog's confirm callback.
                        confirmDialog.showSimpleDialog("", "你确定要删除收藏商品吗?", "取消", "确定") {
                            deleteCollections()
                        }
                    }
                    R.id.tvEdit -> {
                        // Toggling edit mode sets isShow on every loaded row and shows or hides
                        // the bottom bar. The checked flags and the id list are left as they are.
                        editMode = !editMode
                        if (editMode) {
                            binding.llBottom.visibility = View.VISIBLE
                            binding.tvEdit.text = "完成"
                            adapter.data.forEach {
                                it.isShow = true
                            }
                            adapter.notifyDataSetChanged()
                        } else {
                            binding.llBottom.visibility = View.GONE
                            binding.tvEdit.text = "编辑"
                            adapter.data.forEach {
                                it.isShow = false
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }

                    else -> {

                    }

                }
            }
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always restarts at page 1. onNext then replaces the data and clears the
                // selection.
                pageIndex = 1
                loadCollections(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex = loadedPageIndex + 1
                loadCollections(false)
            }
        })

        // The first load passes true for progressAble. Refresh, load-more and the reload after
        // deletion pass false.
        loadCollections(true)
    }

    /**
     * 获取收藏商品列表
     */
    private fun loadCollections(progressAble: Boolean) {
        // The request carries the current pageIndex and pageSize, so callers must set pageIndex
        // before calling.
        RequestClient.getInstance().collectList(BodyCollect("", null, null, pageIndex, pageSize))
            .subscribe(object : ProgressSubscriber<CommonListBean<NewCollectionBean>>(
                activity,
                progressAble,
            ) {

                override fun onNext(objs: CommonListBean<NewCollectionBean>) {
                    val refreshLayout = mBinding.refreshLayout
                    loadedPageIndex = pageIndex
                    refreshLayout.clearRefreshOffsets()
                    // Rows arriving while edit mode is on are shown with their checkboxes visible
                    // and unchecked, so the new rows match the rows already on screen.
                    if (editMode) {
                        objs.rows.forEach {
                            it.isShow = true
                            it.isCheck = false
                        }
                    }
                    // Page 1 replaces the data and resets the ids, the icon and the counter. A
                    // later page is appended and keeps the earlier selection, but a non-empty page
                    // adds unchecked rows, so select-all is turned off.
                    if (pageIndex == 1) {
                        isAllSelectCb = false
                        list.clear()
                        mBinding.ivAllSelect.setImageResource(R.mipmap.icon_cb_normal)
                        mBinding.tvCollectionNum.text = "0"
                        adapter.setNewData(objs.rows)
                    } else {
                        if (objs.rows.isNotEmpty()) {
                            isAllSelectCb = false
                            mBinding.ivAllSelect.setImageResource(R.mipmap.icon_cb_normal)
                        }
                        adapter.addData(objs.rows)
                    }
                    // When the response reports no further page, load-more is stopped.
                    if (objs.isHasNext.not()) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // The empty view is decided by the whole adapter data, not the latest page.
                    // With no rows, the edit control and the bottom bar are hidden.
                    if (adapter.data.size == 0) {
                        //空状态
                        mBinding.layoutEmpty.emptyView.visibility = View.VISIBLE
                        mBinding.tvEdit.visibility = View.GONE
                        mBinding.llBottom.visibility = View.GONE
                    } else {
                        mBinding.layoutEmpty.emptyView.visibility = View.GONE
                        mBinding.tvEdit.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun deleteCollections() {
        // Sends every id currently in the list. On success, the page 1 reload clears the list and
        // the counter through onNext.
        RequestClient.getInstance().collectDel(BodyDelCollection(list))
            .subscribe(object : ProgressSubscriber<Any>(activity, false) {
                override fun onNext(objs: Any) {
                    showToastWithContext(this@CollectionActivity, "删除成功")
                    pageIndex = 1
                    loadCollections(false)
                }
            })
    }
}
