/*
 * Shows a paged list of withdrawal records. The list can be filtered by a state picked in a
 * dictionary dialog and by a trade number typed into the search box. Every reload path sets
 * pageIndex and then calls loadList. These paths are first show, pull-to-refresh, load-more, a
 * filter pick, the search action and an EventBus message. loadList reads the current status and
 * keyword when it builds the request, so they must be set before the call. Page 1 results replace
 * the adapter contents and later pages are appended. The state dictionary is fetched once in
 * initView and parsed into dictList for the picker dialog.
 */
package app.profit.ui

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.jus.Actions
import app.base.BaseBindingFragment
import app.dialog.DictPickerDialog
import tabmine.profit.adapter.WithdrawalRecordAdapter
import app.ui.binding.FragmentWithdrawalRecordBinding
import app.util.JsonUtils
import app.util.clearRefreshOffsets
import app.util.copyToClipboard
import app.util.showToastWithAppContext
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.BodyDict
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.tabmine.profit.WithdrawalRecordDetailActivity
import com.torlatec.jus.tabmine.profit.model.DictDataBean
import com.torlatec.jus.tabmine.profit.model.WithDrawalBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class WithdrawalListFragment : BaseBindingFragment<FragmentWithdrawalRecordBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = WithdrawalListFragment()
    }

    private val adapter: WithdrawalRecordAdapter by lazy { WithdrawalRecordAdapter() }
    /**
     * Empty means no state filter, and loadList then leaves the state key out of the request.
     */
    private var status: String = ""
    private var dictList: List<DictDataBean> = ArrayList()
    private val statusDialog: DictPickerDialog by lazy {
        // Picking a state restarts at page 1 with the loading indicator, so rows under the new
        // filter replace the old list.
        DictPickerDialog(mContext, dictList) { item ->
            status = item
            pageIndex = 1
            loadList(true)
        }
    }

    override fun createBinding(): FragmentWithdrawalRecordBinding =
        FragmentWithdrawalRecordBinding.inflate(layoutInflater)

    override fun initView() {
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        requireBinding().llFilter.setOnClickListener(::onStatusClick)
        requireBinding().etKeyword.setOnEditorActionListener(::onEditorAction)
        // Child-view taps go to onItemClick, which copies the trade number. Whole-row taps go to
        // onItemChildClick, which opens the detail screen.
        adapter.setOnItemChildClickListener(::onItemClick)
        adapter.setOnItemClickListener(::onItemChildClick)
        requireBinding().rvWithdrawalRecord.adapter = adapter
        requireBinding().refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // 加载更多
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; a failed request rolls it back.
                pageIndex += 1
                loadList(false)
            }

            // 下拉刷新
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh resets to page 1 and passes false for isShowLoad.
                pageIndex = 1
                loadList(false)
            }
        })

        loadList(true)
        loadDict()
    }


    override fun onDestroy() {
        super.onDestroy()
        // 反注册EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * 接收来自EventBus的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.type) {
            // This event clears the state filter and the search box, then reloads page 1 without
            // the loading indicator.
            Actions.ACTION_REFRESH_USER_AVATAR -> {
                pageIndex = 1
                status = ""
                requireBinding().etKeyword.setText("")
                loadList(false)
            }
        }
    }

    private fun loadList(isShowLoad: Boolean) {
        // Page values are sent as strings. The state and outTradeNo keys are added only when they
        // are non-empty, so an empty filter applies no filtering on that field.
        val map: java.util.HashMap<String, Any> = java.util.HashMap()
        map["pageNum"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()

        if (!TextUtils.isEmpty(status))
            map["state"] = status

        val etSearch = requireBinding().etKeyword
        if (!TextUtils.isEmpty(etSearch.text))
            map["outTradeNo"] = getInputText(etSearch)

        val observable = RequestClient.getInstance().withDrawalList(map)
        observable.subscribe(object :
            ProgressSubscriber<CommonListBean<WithDrawalBean>>(mContext, isShowLoad) {
            override fun onNext(objs: CommonListBean<WithDrawalBean>) {
                requireBinding().refreshLayout.clearRefreshOffsets()
                // pageIndex decides between replacing and appending. A refresh at page 1 replaces
                // the list, while page 3 adds its rows after those of pages 1 and 2.
                if (pageIndex == 1) {
                    adapter.setList(objs.rows)
                } else {
                    adapter.addData(objs.rows)
                }
                // The empty view follows the total rows the adapter holds, not this page alone, so
                // an empty later page keeps the earlier rows visible.
                if (adapter.data.size == 0) {
                    requireBinding().layoutEmpty.emptyView.visibility = View.VISIBLE
                } else {
                    requireBinding().layoutEmpty.emptyView.visibility = View.GONE
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A failed page 3 request returns pageIndex to 2, so the next load-more asks for
                // page 3 again. Page 1 is never lowered.
                if (pageIndex > 1) pageIndex--
            }
        })
    }

    private fun loadDict() {
        val observable = RequestClient.getInstance().dict(BodyDict("withdraw_state"))
        observable.subscribe(object : ProgressSubscriber<String>(mContext, true) {
            override fun onNext(objs: String) {
                // Replaces dictList with the parsed states. Since onError is not overridden here,
                // a failed request leaves the previous list in place.
                dictList = JsonUtils.parseList(objs, DictDataBean::class.java)
            }
        })
    }

    /**
     * 状态筛选
     */
    private fun onStatusClick(view: View) {
        // The check keeps a second tap from calling show on a dialog that is already open.
        if (!statusDialog.isShowing) {
            statusDialog.show()
        }
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The search action is always consumed. An empty box shows a toast asking for the trade
        // number instead of reloading. Other actions return false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(view.text.toString()))
                showToastWithAppContext("请输入流水号")
            else {
                pageIndex = 1
                loadList(true)
            }
            return true
        }
        return false
    }

    /**
     * 点击item
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as WithDrawalBean
        // A null trade number copies an empty string.
        copyToClipboard(mContext, item.outTradeNo ?: "")
    }

    /**
     * 点击item子view
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as WithDrawalBean
        WithdrawalRecordDetailActivity.start(mContext, item.id!!)
    }
}
