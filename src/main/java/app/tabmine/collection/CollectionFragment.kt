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
import app.common.helper.hasView
import app.common.helper.setDebouncedItemClick
import app.util.ConfirmDialog
import app.common.util.showToastWithAppContext
import app.common.util.updateEmptyState

import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.BodyCollect
import com.torlatec.jus.common.model.BodyDelCollection
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.commodity.CommodityNewDetailActivity
import com.torlatec.jus.tabmine.collection.model.NewCollectionBean
import com.torlatec.jus.util.SpanUtils
import com.yanzhenjie.recyclerview.SwipeMenu

import e.l.d.l.f_2
import e.r.a.a0

import app.ext.ViewUtils
import i.o.a.f.d_2
import i.o.a.f.g_2
import i.u.a.b.f.e_2
import i.y.a.j_2
import i.y.a.k_2
import i.y.a.l_2

class CollectionFragment : BaseBindingFragment<FragmentCollectionBinding>() {

    private var emptyView: View? = null
    /**
     * Scoped to the activity's `ViewModelStore`, so the edit flag and the collect filter are
     * shared with the other fragments of that activity.
     */
    private val viewModel by a0.c(this, CollectViewModel::class, {
        requireActivity().viewModelStore
    }, null)

    private val adapter: CheckableCollectionAdapter = CheckableCollectionAdapter()

    override fun initView() {
        setupList()
        bindDeleteActions()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupExtra() {
        // `loading` acts as the edit-mode flag; `true` shows checkboxes and the bottom delete bar.
        viewModel.loading.j(viewLifecycleOwner) { onEditChanged(it) }
        // Any change to the shared filter reloads page one with a progress dialog.
        viewModel.bodyCollect.j(viewLifecycleOwner) { onCollectChanged(it) }
    }

    private fun onEditChanged(edit: Boolean) {
        adapter.setSelectable(edit)
        adapter.notifyDataSetChanged()
        setBottomVisible(edit)
    }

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

    private fun updateSelectionTip() {
        // The tip is only meaningful in edit mode, and the bottom bar is hidden otherwise.
        if (!hasView() || viewModel.loading.f() != true) {
            return
        }

        val u = requireBinding()
        val total = adapter.data.size
        val checked = adapter.getCheckedItems()
        // "Select all" is ticked only when every row is checked; an empty list leaves it unticked.
        u.selectAll.isChecked = checked.isNotEmpty() && total <= checked.size
        val tip = u.selectTooltip
        ViewUtils.setInvisible(tip, checked.isEmpty())
        val resources: Resources = resources
        @ColorInt val color = f_2.b(
            resources, R.color.text_ys_red, context?.theme
        )
        // Builds a label like 已选3个内容, with the count shown in the red text colour.
        SpanUtils.c0(tip)
            .a("已选")
            .a(checked.size.toString())
            .G(color)
            .a("个内容")
            .p()
    }

    /**
     * 弹出删除提示框，用户确认后删除所选的收藏
     */
    private fun deleteCollections(items: List<NewCollectionBean>?) {
        if (items.isNullOrEmpty()) {
            showToastWithAppContext("请选择商品")
        } else {
            val ids = ArrayList<Int>()
            for (collection in items) {
                // Collections without an id are left out of the request, but `removeItems` still
                // receives the full list, including them.
                val id = collection.id ?: continue
                ids.add(id)
            }
            val dialog = ConfirmDialog(hostActivity)
            dialog.show("你确定要删除收藏商品吗?",
                "确定",
                "取消"
            ) {
                doDelete(ids, items)
            }
        }
    }

    private fun doDelete(ids: List<Int>, items: List<NewCollectionBean>) {
        RequestClient.getInstance().collectDel(BodyDelCollection(ids))
            .b(object : ProgressSubscriber<Any>(hostActivity, true) {
                override fun onNext(objs: Any) {
                    if (!hasView()) {
                        return
                    }
                    showToastWithAppContext("删除成功")
                    removeItems(items)
                    // A successful delete leaves edit mode.
                    viewModel.loading.q(false)
                }
            })
    }

    private fun loadCollections(append: Boolean, showDialog: Boolean) {
        // Appending requests the page after the last loaded one; a refresh starts again at page 1.
        val page = if (append) {
            pageIndex + 1
        } else {
            1
        }
        val bc = viewModel.getCurrentCollect()
        val productCategory: String = arguments?.getString("args.param") ?: ""

        val body = bc.copy(
            productCategory = productCategory,
            pageNum = pageIndex
        )
        RequestClient.getInstance().collectList(body).b(object :
            ProgressSubscriber<CommonListBean<NewCollectionBean>>(hostActivity, showDialog) {
            // The binding is read when the subscriber is created, while the view still exists;
            // later callbacks check `hasView()` before touching it.
            private val smartRefresh = requireBinding().srlRefresh

            override fun onNext(objs: CommonListBean<NewCollectionBean>) {
                if (!hasView()) {
                    return
                }
                // `pageIndex` only advances on success, so a failed load-more asks for the same
                // page again.
                pageIndex = page
                val datas = objs.rows ?: emptyList()
                if (append) {
                    adapter.w(datas)
                } else {
                    // A refresh replaces the data, and an append adds to it.
                    adapter.u1(datas)
                }
                smartRefresh.updateEmptyState(adapter, objs.total, emptyView, true, 8)
                updateSelectionTip()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (!hasView()) {
                    return
                }
                g_2.k("CollectionFragment", "fetch", e)
                // A null total hands the error case to the same empty-state handling.
                smartRefresh.updateEmptyState(adapter, null, emptyView, true, 8)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindDeleteActions() {
        val u = requireBinding()
        h.a.a.b.f_2.b(u.stvDelete) {
            val items = adapter.getCheckedItems()
            deleteCollections(items)
        }
        // Copies the checkbox state onto every row, then redraws them all.
        h.a.a.b.f_2.b(u.selectAll) {
            for (collection in adapter.data) {
                collection.isCheck = u.selectAll.isChecked
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupList() {
        val u = requireBinding()
        u.srlRefresh.F(object : e_2 {
            override fun m(refreshLayout: i.u.a.b.b.j_2) {
                loadCollections(false, false)
            }

            override fun g(refreshLayout: i.u.a.b.b.j_2) {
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
            object : k_2 {
                override fun a(leftMenu: SwipeMenu?, rightMenu: SwipeMenu, viewType: Int) {
                    val width: Int = d_2.a(context, 90f)
                    val dialog = l_2(context)
                        .k(R.drawable.bg_swipe_delete)
                        .p(R.drawable.ps_ic_delete)
                        .s("删除")
                        .u(-1)
                        .z(width)
                        .o(-1)
                    rightMenu.a(dialog)
                }
            })
        // A swipe delete runs through the same confirm dialog as the bottom button, with a
        // one-item list.
        u.list.setOnItemMenuClickListener { menuBridge: j_2, adapterPosition: Int ->
            menuBridge.a()
            // `adapterPosition` selects the single item to delete.
            deleteCollections(List(1) { adapter.j0(adapterPosition) })
        }

        u.list.setAdapter(adapter)
        adapter.setDebouncedItemClick { _, view: View, position: Int ->
            when (view.id) {
                R.id.sclItem -> {
                    val result = adapter.j0(position)
                    if (result.isInvalid()) {
                        showToastWithAppContext("该商品已失效")
                    } else {
                        // `classType` "2" opens the newer detail screen, which takes extra fields;
                        // missing values are passed as "".
                        if (TextUtils.equals("2", result.classType)) {
                            CommodityNewDetailActivity.launcher.launch(
                                view.context,
                                result.goodsId ?: "",
                                result.platform ?: "",
                                result.shareUrl ?: "",
                                result.mtPlatform ?: "",
                                result.bizLine ?: "",
                                result.listTopicId ?: "",
                            )
                        } else {
                            CommodityDetailActivity.COMPANION.launch(
                                view.context,
                                result.goodsId ?: "",
                                result.platform ?: "",
                                result.shareUrl ?: ""
                            )
                        }
                    }
                }

                R.id.ivCb -> {
                    val collection = adapter.j0(position)
                    // Toggles one row, then recounts the tip so the label and "select all" stay in
                    // step.
                    collection.isCheck = !collection.isCheck
                    adapter.notifyItemChanged(position)
                    updateSelectionTip()
                }

                else -> {}
            }
        }

        emptyView = u.empty.root

        h.a.a.b.f_2.b(u.empty.stvFinish) {
            activity?.finish()
        }
    }

    /**
     * 从列表中移除指定的收藏。
     */
    fun removeItems(items: List<NewCollectionBean>) {
        //删除数据源中的
        for (item in items) {
            adapter.L0(item)
        }
        //如果已经没有数据了，进行刷新
        if (adapter.data.isEmpty()) {
            loadCollections(false, true)
        }
    }

    override fun createBinding(): FragmentCollectionBinding {
        TODO("used getViewBinding with params function.")
    }

    override fun inflateBinding(
        inflater: LayoutInflater, group: ViewGroup?
    ): FragmentCollectionBinding {
        return FragmentCollectionBinding.inflateInto(inflater, group, false)
    }

    override fun loadData() {
        loadCollections(false, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The category is stored under "args.param" and read back in `loadCollections`; a null
         * category is sent as "".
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
