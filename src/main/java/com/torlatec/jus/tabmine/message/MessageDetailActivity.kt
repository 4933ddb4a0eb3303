/*
 * Shows a single message. Launcher.start puts the MessageListBean into the intent as a
 * Serializable extra under key "id", and initViews reads it back to fill the status, content and
 * time text.
 */
package com.torlatec.jus.tabmine.message

import android.content.Context
import android.content.Intent
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.tabmine.message.model.MessageListBean
import app.ui.binding.MessageDetailBinding

class MessageDetailActivity : MyBaseVBActivity<MessageDetailBinding>() {

    override fun initViews() {
        setToolbarTitle("消息详情")
        // Requires the extra set by start(); if it is absent, this non-null cast throws.
        val messageListBean = intent.getSerializableExtra("id") as MessageListBean
        mBinding.statusText.text = messageListBean.typeName + ": " + messageListBean.title
        mBinding.contentText.text = messageListBean.content?:""
        mBinding.timeText.text = messageListBean.createTime?:""
    }

    override fun createBinding() = MessageDetailBinding.inflate(layoutInflater)

    companion object Launcher {
        // With a null context, the intent is built but no activity is started.
        fun start(context:Context?, messageListBean: MessageListBean){
            val intent = Intent(context,MessageDetailActivity::class.java)
            intent.putExtra("id", messageListBean)
            context?.startActivity(intent)
        }
    }


}
