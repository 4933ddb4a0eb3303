/*
 * Downloads the image at the data URL on an IO thread and emits half its decoded width and height,
 * then builds a share poster on the main thread. The poster image is fitted to the screen width
 * and capped by the screen height minus 100 dp. The poster gets the user's platform info and a QR
 * code for linkUrl. It is then measured, laid out and rendered to a drawing-cache bitmap without
 * being attached to a window. An exception from the download goes to the empty error callback.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.LinearLayout
import app.share.poster.SharePosterView
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import app.util.DensityUtils
import common.util.ScreenUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL


fun shareQrPoster(mContext: Context,data:String? ,platformBean: PlatformBean,linkUrl:String) {
    val io = Observable.create<IntArray> { emitter ->
        val connection = URL(data).openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        connection.inputStream.run {
            val srcImage = BitmapFactory.decodeStream(this)
            val w = srcImage.width / 2
            val h = srcImage.height / 2
            // Only the dimensions are needed, so the decoded bitmap is released before the stream
            // and connection are closed.
            srcImage.recycle()
            close()
            connection.disconnect()
            // Exactly one size pair is emitted per call; the emitter is never completed.
            emitter.onNext(intArrayOf(w, h))
        }
    }
    io.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            data?.run {
                val clrViewWidth = ScreenUtils.getScreenWidth(mContext)
                val clrViewHeight = ScreenUtils.getScreenHeight(mContext)
                val surplusH = clrViewHeight - DensityUtils.dp2px(mContext, 100.0f)
                // Scales the image height to the screen width. For example, emitted 540x960 on a
                // 1080-wide screen gives 960*1080/540 = 1920. If surplusH is 2040 (2340 px screen,
                // density 3), 1920 fits, so the result is 1080x1920.
                val h = it[1] * clrViewWidth / it[0]
                val finalW:Int
                val finalH:Int
                if (h > surplusH){
                    // For emitted 270x600, h is 2400 > 2040, so finalW = 1080*2040/2400 = 918
                    // while finalH becomes the full screen height.
                    finalW = clrViewWidth * surplusH / h
                    finalH = clrViewHeight
                }else{
                    finalW = clrViewWidth
                    finalH = h
                }
                val shareView =
                    SharePosterView(mContext)
                shareView.setUserInfo(platformBean)
                shareView.setQRCode(linkUrl)
                shareView.loadImage(LinearLayout.LayoutParams(finalW, finalH), this)
                // UNSPECIFIED specs let the detached view take its own content size before it is
                // laid out.
                shareView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                shareView.layout(0, 0, shareView.measuredWidth, shareView.measuredHeight)
                // Enabling the drawing cache after layout lets drawingCache capture the measured
                // poster as a Bitmap.
                shareView.isDrawingCacheEnabled = true
                shareView.buildDrawingCache()
                val bitmap: Bitmap = shareView.drawingCache

            }
        }, { })
}
