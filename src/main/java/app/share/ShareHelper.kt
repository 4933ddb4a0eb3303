/*
 * Shares an image, web page or video to WeChat through its Open SDK and reports progress to an
 * optional share listener. Each public entry wraps its payload in a WXMediaMessage and hands it to
 * send. send fills the title and description, builds a SendMessageToWX request and dispatches it
 * through a WeChat API object created for that call.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import app.config.AppConfig
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 微信分享：toSession 为 true 发给微信好友，false 发到朋友圈；结果交给 listener
 */
object ShareHelper {

    @JvmStatic
    fun shareImage(context: Context, title: String?, description: String?, bitmap: Bitmap?, toSession: Boolean, listener: UMShareListener?) {
        send(context, WXMediaMessage(WXImageObject(bitmap)), title, description, toSession, listener)
    }

    @JvmStatic
    fun shareWebPage(context: Context, title: String?, description: String?, url: String?, toSession: Boolean, listener: UMShareListener?) {
        send(context, WXMediaMessage(WXWebpageObject(url)), title, description, toSession, listener)
    }

    @JvmStatic
    fun shareVideo(context: Context, title: String?, description: String?, url: String?, toSession: Boolean, listener: UMShareListener?) {
        val video = WXVideoObject()
        video.videoUrl = url
        send(context, WXMediaMessage(video), title, description, toSession, listener)
    }

    private fun send(context: Context, message: WXMediaMessage, title: String?, description: String?, toSession: Boolean, listener: UMShareListener?) {
        // The same SHARE_MEDIA value goes to onStart and to whichever of onResult or onError
        // follows, so a listener can tell chat from moments.
        val media = if (toSession) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE
        listener?.onStart(media)
        message.title = title
        message.description = description
        val req = SendMessageToWX.Req()
        req.transaction = "share" + System.currentTimeMillis()
        req.message = message
        req.scene = if (toSession) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        // onResult fires as soon as sendReq returns true, inside this call. A false return reaches
        // onError as an IllegalStateException.
        if (WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID, true).sendReq(req)) {
            listener?.onResult(media)
        } else {
            listener?.onError(media, IllegalStateException("微信分享失败"))
        }
    }
}
