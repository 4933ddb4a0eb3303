/*
 * Loads the invite data once, while the views are being set up, and turns each picture URL in it
 * into one banner page. Every page carries the same content, invite code, custom code and download
 * URL. The save and share-image buttons both draw whichever banner page is current through
 * posterBitmap. The link button instead shares the loaded content and download URL. Both invite
 * and adapter stay null until onNext runs, so every button does nothing before the reply arrives.
 */
package com.torlatec.jus.tabmine.invitfriends

import android.graphics.Bitmap
import android.graphics.Canvas
import app.share.ShareHelper
import app.ui.binding.ActivityInviteFriendsBinding
import app.util.JsonUtils
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyInvite
import com.torlatec.jus.tabmine.invitfriends.model.InviteFriendBean
import com.torlatec.jus.tabmine.invitfriends.model.ShareBean
import ui.invite.ShareBannerAdapter

/**
 * 邀请好友: one poster per invite picture (invite code, custom code, download QR); the poster shown
 * can be saved or shared to WeChat, or the download link shared.
 */
class InviteFriendsActivity : MyBaseVBActivity<ActivityInviteFriendsBinding>() {
    private var invite: InviteFriendBean? = null
    private var adapter: ShareBannerAdapter? = null

    override fun createBinding() = ActivityInviteFriendsBinding.inflate(layoutInflater)

    override fun initViews() {
        mBinding.backIcon.setOnClickListener { finish() }
        mBinding.savePicButton.setOnClickListener {
            val poster = posterBitmap() ?: return@setOnClickListener
            JsonUtils.saveBitmapToGallery(this, poster)
        }
        mBinding.shareHbButton.setOnClickListener {
            val poster = posterBitmap() ?: return@setOnClickListener
            ShareHelper.shareImage(this, "", "", poster, true, null)
        }
        mBinding.shareLinkButton.setOnClickListener {
            val bean = invite ?: return@setOnClickListener
            ShareHelper.shareWebPage(this, bean.content ?: "", null, bean.downLoadUrl ?: "", true, null)
        }
        // The request is sent after the listeners are attached, so a tap before the reply finds
        // invite or adapter still null and returns early.
        RequestClient.getInstance().invite(BodyInvite("0"))
            .subscribe(object : ProgressSubscriber<InviteFriendBean>(this, true) {
                override fun onNext(bean: InviteFriendBean) {
                    invite = bean
                    // One ShareBean per entry of pic. An empty list gives a banner with no pages,
                    // and then posterBitmap finds no item view.
                    val posters = bean.pic.map {
                        ShareBean(bean.content, bean.inviteCode, bean.downLoadUrl, it).apply { customCode = bean.customCode }
                    }
                    adapter = ShareBannerAdapter(posters)
                    mBinding.banner.setAdapter(adapter, false)
                }
            })
    }

    /** Draws the poster page now shown, or null before the posters are loaded. */
    private fun posterBitmap(): Bitmap? {
        val page = adapter?.getItemView(mBinding.banner.currentItem) ?: return null
        // A page that has not been measured yet has zero size, and Bitmap.createBitmap throws on a
        // zero width or height, so this returns null instead.
        if (page.width == 0 || page.height == 0) return null
        return Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also { page.draw(Canvas(it)) }
    }
}
