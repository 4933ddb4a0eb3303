/*
 * Shows a paged list of messages of one type, taken from the "type" argument, fetched through
 * RequestClient.msgList into a MessageListAdapter. Pull-to-refresh and load-more set pageIndex
 * before each loadMessages call, and a failed load-more steps the page back. A tap marks the
 * message read on the server, opens its detail screen and posts a refresh event. A long press asks
 * for confirmation, then deletes the message on the server and removes it from the list. The
 * fragment registers with EventBus in initView and unregisters in onDestroy, and only matching
 * center-wide refresh events reload the list.
 */
package app.mine.message.ui

import android.os.Bundle
import android.view.View
import app.base.BaseBindingFragment
import app.mine.message.ui.adapter.MessageListAdapter
import app.ui.binding.FragmentMessageBinding
import app.util.ConfirmDialog
import app.util.clearRefreshOffsets
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.BodyMessageId
import com.torlatec.jus.common.model.BodyMessageList
import com.torlatec.jus.common.model.CommonListBean
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.tabmine.message.MessageDetailActivity
import com.torlatec.jus.tabmine.message.model.MessageListBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class MessageListFragment : BaseBindingFragment<FragmentMessageBinding>() {

    private val adapter by lazy { MessageListAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(type: String) = MessageListFragment().apply {
            val bundle = Bundle()
            bundle.putString("type", type)
            arguments = bundle
        }
    }

    override fun createBinding(): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The check stops a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        requireBinding().messageList.adapter = adapter
        requireBinding().refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page advances before the request, and onError in loadMessages undoes this
                // step if the request fails.
                pageIndex++
                loadMessages()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to page 1 makes onNext replace the list instead of appending to it.
                pageIndex = 1
                loadMessages()
            }

        })
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as MessageListBean
            // The !! throws if the item has no messageId.
            markMessageRead(item.messageId!!, position)
            MessageDetailActivity.start(mActivity, item)
            // onMessageEvent here reloads only on "ACTION_REFRESH_MESSAGE_CENTER", so this
            // lowercase event does not reload this list itself.
            EventBus.getDefault().post(EventMessage("action_refresh_message", ""))
        }
        adapter.setOnItemLongClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as MessageListBean
            ConfirmDialog(mActivity).showSimpleDialog("", "你确定要删除这条消息",
                "", "确定",
                {
                    // The request runs only from the dialog's confirm callback.
                    RequestClient.getInstance().deleteMessageById(BodyMessageId(item.messageId!!)).subscribe(object : ProgressSubscriber<Any>(mActivity) {
                            override fun onNext(obj: Any) {
                                // The captured item is removed rather than an index, so the
                                // removal does not depend on the position at press time.
                                adapter.data.remove(item)
                                adapter.notifyDataSetChanged()
                                showToast("删除消息成功")
                                EventBus.getDefault().post(EventMessage("action_refresh_message", ""))
                            }
                        })
                })
            // Returning true consumes the long press.
            return@setOnItemLongClickListener true
        }
        loadMessages()
    }

    private fun loadMessages() {
        RequestClient.getInstance()
            .msgList(BodyMessageList(pageIndex, pageSize, arguments?.getString("type")
                .toString()))
            .subscribe(object :
                ProgressSubscriber<CommonListBean<MessageListBean>>(mActivity, false) {
                override fun onNext(objs: CommonListBean<MessageListBean>) {
                    requireBinding().refreshLayout.clearRefreshOffsets()
                    // For example, after a refresh (pageIndex 1) the rows replace the list, while
                    // after one load-more (pageIndex 2) they are appended.
                    if (pageIndex == 1) {
                        adapter.setNewData(objs.rows)
                    } else {
                        adapter.addData(objs.rows)
                    }
                    // The empty state is judged on all loaded data, not on this page, so an empty
                    // later page keeps the list visible.
                    if (adapter.data.size == 0) {
                        requireBinding().emptyLayout.root.visibility = View.VISIBLE
                        requireBinding().messageList.visibility = View.GONE
                    } else {
                        requireBinding().emptyLayout.root.visibility = View.GONE
                        requireBinding().messageList.visibility = View.VISIBLE
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // For example, a failed page 3 drops back to 2, while a failed page 1 stays at
                    // 1.
                    if (pageIndex > 1) pageIndex--
                }
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage) {
        // Only a center-wide refresh whose message equals this fragment's type reloads; that
        // reload starts again from page 1.
        if (message.type == "ACTION_REFRESH_MESSAGE_CENTER" && message.message == (arguments?.getString(
                "type"
            ) ?: "")
        ) {
            pageIndex = 1
            loadMessages()
        }
    }


    private fun markMessageRead(messagId: String, position: Int) {
        RequestClient.getInstance()
            .msgRead(BodyMessageId(messagId))
            .subscribe(object : ProgressSubscriber<Any>(mActivity, false) {
                override fun onNext(objs: Any) {
                    // Setting status to "1" makes the adapter hide the unread dot, which shows
                    // only for "0".
                    adapter.data[position].status = "1"
                    adapter.notifyDataSetChanged()
                }
            })
    }
}
