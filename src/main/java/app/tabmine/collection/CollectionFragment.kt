/*
 * Shows the user's collected goods in a paged, refreshable swipe list and lets them delete entries
 * one at a time by swipe or in bulk from an edit mode. The activity-scoped CollectViewModel drives
 * it: its loading flag switches edit mode, and each new bodyCollect value reloads page one.
 * loadCollections builds the request from the current collect body plus this fragment's platform
 * argument, then replaces or appends rows. Deletion asks for confirmation, calls the server,
 * removes the rows locally and leaves edit mode; async results check hasView before touching the
 * binding.
 */
package app.tabmine.collection

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt

import app.base.BaseBindingFragment
import app.tabmine.collection.adapter.CheckableCollectionAdapter
import app.tabmine.profit.viewmodel.CollectViewModel
import app.ui.binding.FragmentCollectionBinding
import app.ui.decor.SpacingItemDecoration
import app.ui.helper.hasView
import app.ui.helper.setDebouncedItemChildClick
import app.util.ConfirmDialog
import app.util.showToastWithAppContext
import app.util.finishRequest as updateEmptyState

import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.BodyCollect
import com.torlatec.jus.common.model.BodyDelCollection
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.commodity.CommodityNewDetailActivity
import com.torlatec.jus.tabmine.collection.model.NewCollectionBean
import com.blankj.utilcode.util.SpanUtils
import com.yanzhenjie.recyclerview.SwipeMenu

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.createViewModelLazy

import app.util.ViewUtils
import app.util.DensityUtils
import app.lib.core.util.LogUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import toolkit.common.core.ext.setDefaultThrottledClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

class CollectionFragment : BaseBindingFragment<FragmentCollectionBinding>() {

    private var emptyView: View? = null
    /**
     * Scoped to the activity's ViewModelStore, so this fragment shares loading and bodyCollect
     * with everything else using that store.
     */
    private val viewModel by createViewModelLazy(CollectViewModel::class, {
        requireActivity().viewModelStore
    }, null)

    private val adapter: CheckableCollectionAdapter = CheckableCollectionAdapter()

    override fun initView() {
        setupList()
        bindDeleteActions()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupExtra() {
        // The loading LiveData serves as the edit-mode switch here: true makes rows selectable and
        // shows the bottom bar.
        viewModel.loading.observe(viewLifecycleOwner) { onEditChanged(it) }
        // The posted body itself is ignored; loadCollections reads the current one back from the
        // view model.
        viewModel.bodyCollect.observe(viewLifecycleOwner) { onCollectChanged(it) }
    }

    private fun onEditChanged(edit: Boolean) {
        adapter.selectable = edit
        adapter.notifyDataSetChanged()
        setBottomVisible(edit)
    }

    /**
     * Does nothing once the view is gone; the selection tip is refreshed only when the bar is
     * being shown.
     */
    private fun setBottomVisible(visible: Boolean) {
        if (!hasView()) {
            return
        }
        val u = requireBinding()
        ViewUtils.setVisible(u.bottom, visible)
        if (visible) {
            updateSelectionTip()
        }
    }

    private fun onCollectChanged(bc: BodyCollect) {
        loadCollections(false, true)
    }

    /**
     * Recomputes the select-all box and the counter, and runs only in edit mode. Select-all is
     * checked only when something is checked and the checked count covers every row, e.g. 3 rows
     * with 3 checked is checked, 3 rows with 2 checked is not.
     */
    private fun updateSelectionTip() {
        if (!hasView() || viewModel.loading.value != true) {
            return
        }

        val u = requireBinding()
        val total = adapter.data.size
        val checked = adapter.getCheckedItems()
        u.selectAll.isChecked = checked.isNotEmpty() && total <= checked.size
        val tip = u.selectTooltip
        ViewUtils.setInvisible(tip, checked.isEmpty())
        val resources: Resources = resources
        @ColorInt val color = ResourcesCompat.getColor(
            resources, R.color.text_ys_red, context?.theme
        )
        // The count is coloured with text_ys_red between the two fixed strings, e.g. 2 checked
        // items put a red 2 in the middle.
        SpanUtils.with(tip)
            .append("已选")
            .append(checked.size.toString())
            .setForegroundColor(color)
            .append("个内容")
            .create()
    }

    /**
     * 弹出删除提示框，用户确认后删除所选的收藏
     */
    private fun deleteCollections(items: List<NewCollectionBean>?) {
        if (items.isNullOrEmpty()) {
            showToastWithAppContext("请选择商品")
        } else {
            // Items with a null id are left out of the request, while the full items list is still
            // handed to doDelete for local removal.
            val ids = ArrayList<Int>()
            for (collection in items) {
                val id = collection.id ?: continue
                ids.add(id)
            }
            // Deletion runs only from the confirm callback; cancelling leaves the list and
            // selection as they were.
            val dialog = ConfirmDialog(mActivity)
            dialog.showSimpleDialog("", "你确定要删除收藏商品吗?",
                "取消",
                "确定"
            ) {
                doDelete(ids, items)
            }
        }
    }

    /**
     * On success it drops the rows from the adapter and sets loading to false, which ends edit
     * mode through the observer in setupExtra.
     */
    private fun doDelete(ids: List<Int>, items: List<NewCollectionBean>) {
        RequestClient.getInstance().collectDel(BodyDelCollection(ids))
            .subscribe(object : ProgressSubscriber<Any>(mActivity, true) {
                override fun onNext(objs: Any) {
                    if (!hasView()) {
                        return
                    }
                    showToastWithAppContext("删除成功")
                    removeItems(items)
                    viewModel.loading.value = false
                }
            })
    }

    /**
     * With append false it requests page 1 and replaces the rows; with append true it requests
     * pageIndex + 1 and adds rows. pageIndex changes only on success, so a failed load-more asks
     * for the same page again, e.g. pageIndex 2 requests 3 and becomes 3 only when the rows
     * arrive.
     */
    private fun loadCollections(append: Boolean, showDialog: Boolean) {
        val page = if (append) {
            pageIndex + 1
        } else {
            1
        }
        val bc = viewModel.getCurrentCollect()
        // The platform comes from the argument stored by newInstance, defaulting to an empty
        // string; all other fields come from the shared collect body.
        val productCategory: String = arguments?.getString("args.param") ?: ""

        val body = bc.copy(
            platform = productCategory,
            pageNum = page
        )
        RequestClient.getInstance().collectList(body).subscribe(object :
            ProgressSubscriber<CommonListBean<NewCollectionBean>>(mActivity, showDialog) {
            private val smartRefresh = requireBinding().refreshLayout

            override fun onNext(objs: CommonListBean<NewCollectionBean>) {
                if (!hasView()) {
                    return
                }
                pageIndex = page
                // A null rows list counts as empty, so the adapter is still cleared or left
                // unchanged.
                val datas = objs.rows ?: emptyList()
                if (append) {
                    adapter.addData(datas)
                } else {
                    adapter.setList(datas)
                }
                smartRefresh.updateEmptyState(adapter, objs.total, emptyView, true, View.GONE)
                updateSelectionTip()
            }

            override fun onError(e: Throwable) {
                // super runs before the hasView check, so the base subscriber's error handling is
                // kept even after the view is gone.
                super.onError(e)
                if (!hasView()) {
                    return
                }
                LogUtils.e("CollectionFragment", "fetch", e)
                smartRefresh.updateEmptyState(adapter, null, emptyView, true, View.GONE)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindDeleteActions() {
        val u = requireBinding()
        u.deleteButton.setDefaultThrottledClickListener {
            val items = adapter.getCheckedItems()
            deleteCollections(items)
        }
        // Reads the box's state after the click and copies it to every row.
        u.selectAll.setDefaultThrottledClickListener {
            for (collection in adapter.data) {
                collection.isCheck = u.selectAll.isChecked
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupList() {
        val u = requireBinding()
        u.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadCollections(false, false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadCollections(true, false)
            }
        })
        u.list.addItemDecoration(
            SpacingItemDecoration(
                0f,
                12f,
                0f
            )
        )
        u.list.setSwipeMenuCreator(
            object : SwipeMenuCreator {
                override fun onCreateMenu(leftMenu: SwipeMenu?, rightMenu: SwipeMenu, viewType: Int) {
                    // The swipe button is 90dp wide and as tall as the row (-1 is MATCH_PARENT);
                    // the text colour -1 is opaque white.
                    val width: Int = DensityUtils.dp2px(context, 90f)
                    val dialog = SwipeMenuItem(context)
                        .setBackground(R.drawable.bg_swipe_delete)
                        .setImage(R.drawable.ps_ic_delete)
                        .setText("删除")
                        .setTextColor(-1)
                        .setWidth(width)
                        .setHeight(-1)
                    rightMenu.addMenuItem(dialog)
                }
            })
        // A swipe deletes one row through the same confirmation flow as the bulk delete.
        u.list.setOnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
            menuBridge.closeMenu()
            deleteCollections(List(1) { adapter.getItem(adapterPosition) })
        }

        u.list.setAdapter(adapter)
        adapter.setDebouncedItemChildClick { _, view: View, position: Int ->
            when (view.id) {
                R.id.sclItem -> {
                    val result = adapter.getItem(position)
                    // Invalid goods only show a toast; classType "2" opens the newer detail screen
                    // with extra fields and any other value opens the older one, with null fields
                    // passed as empty strings.
                    if (result.isInvalid()) {
                        showToastWithAppContext("该商品已失效")
                    } else {
                        if (TextUtils.equals("2", result.classType)) {
                            CommodityNewDetailActivity.start(
                                view.context,
                                result.goodsId ?: "",
                                result.platform ?: "",
                                result.shareUrl ?: "",
                                result.mtPlatform ?: "",
                                result.bizLine ?: "",
                                result.listTopicId ?: "",
                            )
                        } else {
                            CommodityDetailActivity.start(
                                view.context,
                                result.goodsId ?: "",
                                result.platform ?: "",
                                result.shareUrl ?: ""
                            )
                        }
                    }
                }

                // Flips the row's flag in place, redraws only that row, then refreshes the counter
                // and select-all box.
                R.id.ivCb -> {
                    val collection = adapter.getItem(position)
                    collection.isCheck = !collection.isCheck
                    adapter.notifyItemChanged(position)
                    updateSelectionTip()
                }

                else -> {}
            }
        }

        emptyView = u.empty.root

        u.empty.stvFinish.setDefaultThrottledClickListener {
            activity?.finish()
        }
    }

    /**
     * 从列表中移除指定的收藏。
     */
    fun removeItems(items: List<NewCollectionBean>) {
        //删除数据源中的
        for (item in items) {
            // Each item is removed by value, not by position.
            adapter.remove(item)
        }
        //如果已经没有数据了，进行刷新
        if (adapter.data.isEmpty()) {
            // Once the list is empty, page 1 is fetched again so later pages or the empty view can
            // appear.
            loadCollections(false, true)
        }
    }

    override fun createBinding(): FragmentCollectionBinding {
        TODO("used getViewBinding with params function.")
    }

    override fun inflateBinding(
        inflater: LayoutInflater, group: ViewGroup?
    ): FragmentCollectionBinding {
        return FragmentCollectionBinding.inflate(inflater, group, false)
    }

    /**
     * The first load shows the progress dialog; pull-to-refresh and load-more do not.
     */
    override fun loadData() {
        loadCollections(false, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Stores the category under "args.param", which loadCollections reads back as the
         * platform; a null category is read back as an empty string.
         */
        fun newInstance(productCategory: String?): CollectionFragment {
            val fragment = CollectionFragment()

            val args = Bundle()
            args.putString("args.param", productCategory)

            fragment.arguments = args
            return fragment
        }
    }

}
