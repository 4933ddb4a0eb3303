/*
 * Shows message categories as tabs over a pager, with one list page per category fetched from the
 * server. initViews installs the tab-styling listener and the two bulk-action buttons, then calls
 * reloadTypes, which fills typeList and builds the pager and tabs. Selecting a tab restyles it and
 * posts an event carrying that category's type. A confirmed bulk action goes through
 * submitOperation, and its OperationSubscriber shows a toast, posts a refresh event and calls
 * reloadTypes again, so each success rebuilds the pager and tabs.
 */
package com.torlatec.jus.tabmine.message

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyMessage
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.tabmine.message.model.MessageTypeBean
import app.ui.binding.MessageCenterBinding
import app.util.JsonUtils
import app.util.ConfirmDialog
import app.util.showToastWithContext
import app.home.adapter.TitledPagerAdapter
import app.mine.message.ui.MessageListFragment
import org.greenrobot.eventbus.EventBus

/**
 * 消息中心
 */


class MessageCenterActivity : MyBaseVBActivity<MessageCenterBinding>() {

    /**
     * Categories from the last non-empty server reply, in tab order; null until that first reply
     * arrives.
     */
    private var typeList: List<MessageTypeBean>? = null

    override fun initViews() {
        setToolbarTitle("消息中心")
        mBinding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Tabs without a custom view are skipped, so this restyling only takes effect once
            // reloadTypes has set the custom views.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab!!.customView?.let {
                    val tvTabName = it.findViewById<TextView>(R.id.tvSubTitle)
                    tvTabName.setBackgroundResource(R.drawable.bg_white)
                    tvTabName.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_black))
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab!!.customView?.let {
                    val tvTabName = it.findViewById<TextView>(R.id.tvSubTitle)
                    tvTabName.setBackgroundResource(R.drawable.bg_red_tab)
                    tvTabName.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    // Tab positions are assumed to match typeList indices, because tabs are built
                    // from the same list in the same order; a null typeList sends an empty type.
                    val type = typeList?.get(tab.position)?.type ?: ""
                    EventBus.getDefault().post(
                        EventMessage(
                            "ACTION_REFRESH_MESSAGE_CENTER",
                            type
                        )
                    )
                }
            }
        })
        // Action code "1" marks all messages as read and "2" deletes them all; the same code later
        // picks the success toast in OperationSubscriber.
        mBinding.markAllReadButton.setOnClickListener {
            ConfirmDialog(mContext).showSimpleDialog("", "确定设置所有未读消息为已读吗？", "", "") {
                submitOperation("1")
            }
        }
        mBinding.deleteAllButton.setOnClickListener {
            ConfirmDialog(mContext).showSimpleDialog("", "是否删除所有消息？", "", "") {
                submitOperation("2")
            }
        }
        reloadTypes()
    }

    /**
     * Handles the reply to a bulk action; any code other than "1" gets the delete toast.
     */
    inner class OperationSubscriber(private val action: String) :
        ProgressSubscriber<Any>(mContext, true) {
        override fun onNext(objs: Any) {
            if (action == "1") {
                showToastWithContext(this@MessageCenterActivity, "设置成功")
            } else {
                showToastWithContext(this@MessageCenterActivity, "删除成功")
            }
            // The refresh event and the rebuild happen only on a successful reply; a failed
            // request reaches neither.
            EventBus.getDefault().post(EventMessage("action_refresh_message", ""))
            reloadTypes()
        }
    }

    private fun submitOperation(action: String) {
        RequestClient.getInstance().oneClick(BodyMessage(action)).subscribe(
            OperationSubscriber(action)
        )
    }

    private fun reloadTypes() {
        RequestClient.getInstance().typeList().subscribe(object : ProgressSubscriber<String>(
            mContext, false
        ) {
            override fun onNext(objs: String) {
                // An empty reply leaves the current typeList, pager and tabs as they are.
                if (objs.isNotEmpty()) {
                    typeList = JsonUtils.parseList(objs, MessageTypeBean::class.java)
                    val fragments = buildFragments(typeList!!)
                    val titles = mutableListOf<String>()
                    // The title list stays empty; tab labels come from the custom views set below.
                    val adapter = TitledPagerAdapter(supportFragmentManager, fragments, titles)
                    mBinding.viewPager.adapter = adapter
                    // Keeps up to six pages on each side of the current one alive, so moving among
                    // categories does not recreate their lists.
                    mBinding.viewPager.offscreenPageLimit = 6
                    // Tabs exist only after this call, so getTabAt below must come after it; tab i
                    // matches typeList index i because the fragments were built from the same
                    // list.
                    mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
                    typeList!!.forEachIndexed { index, it ->
                        mBinding.tabLayout.getTabAt(index)?.let { tab ->
                            tab.customView = createTabItem(index, it.typeName)
                        }
                    }
                }
            }
        })
    }

    /**
     * Index 0 is styled as selected from the start, since the selection listener skips tabs that
     * have no custom view yet.
     */
    private fun createTabItem(index: Int, subTitle: String): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_message, null)
        val tvSubTitle = view.findViewById<TextView>(R.id.tvSubTitle)
        tvSubTitle.text = subTitle
        if (index == 0) {
            tvSubTitle.setBackgroundResource(R.drawable.bg_red_tab)
            tvSubTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            tvSubTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_black))
            tvSubTitle.setBackgroundResource(R.drawable.bg_white)
        }
        return view
    }

    /**
     * Builds one MessageListFragment per category, in list order, each given its type; an empty
     * list yields no pages.
     */
    private fun buildFragments(typeList: List<MessageTypeBean>): MutableList<Fragment> {
        val fragments = mutableListOf<Fragment>()
        typeList.forEach {
            fragments.add(MessageListFragment.newInstance(it.type))
        }
        return fragments
    }

    override fun createBinding() = MessageCenterBinding.inflate(layoutInflater)

}
