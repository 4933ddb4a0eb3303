/*
 * Fills a product share poster inflated from view_share_poster: the product image and its size, a
 * QR code for a link, and the name, platform tag, coupon section and prices from a PlatformBean.
 * Each child lookup goes through getCachedView, which memoizes findViewById results in viewCache
 * until clearCache empties it.
 */
package app.share.poster

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.BitmapUtils
import app.util.ImageLoader
import com.hjq.shape.layout.ShapeLinearLayout
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.fans.model.PlatformBean
import com.view.text.TagTextView
import app.util.DensityUtils
import app.util.ToastUtils

class SharePosterView(context: Context) : LinearLayout(context) {

    private val viewCache = mutableMapOf<Int, View>()
    init {
        // 初始化布局
        View.inflate(context, R.layout.view_share_poster, this)
    }
    fun loadImage(param: LinearLayout.LayoutParams,url: String) {
        getCachedView<ImageView>(R.id.ivPic)!!.layoutParams = param
        getCachedView<ImageView>(R.id.ivPic)?.let {
            ImageLoader.load(url, it)
        }
    }



    /**
     * Draws the link as a 120dp square QR bitmap converted to pixels; if creation returns null, a
     * toast reports failure and the image view is left unchanged.
     */
    fun setQRCode(url: String) {
        // 生成二维码逻辑
        val qrCodeBitmap = BitmapUtils.createQRCode(
            url,
            DensityUtils.dp2px(context, 120f), DensityUtils.dp2px(context, 120f)
        )
        if (qrCodeBitmap != null){
            getCachedView<ImageView>(R.id.ivShareCode)!!.setImageBitmap(qrCodeBitmap)
        }else{
            ToastUtils.show("生成注册链接失败")
        }

    }

    fun setSLayoutParams( param: LinearLayout.LayoutParams ){
        getCachedView<ShapeLinearLayout>(R.id.llShareView)!!.layoutParams = param
    }
    // 设置商品分享信息
    fun setUserInfo(user: PlatformBean) {
        getCachedView<TagTextView>(R.id.tagTv)!!.setText(user.goodsName)
        run {
            getCachedView<TagTextView>(R.id.tagTv)!!.setTextTag(
                *arrayOf(user.platformName?:"")
            )
        }

        // Only an explicit false hides the coupon block; for true or null, takeIf yields null and
        // the run branch shows it.
        user.hasCoupon.takeIf { it == false }?.let {
            getCachedView<ConstraintLayout>(R.id.clCoupon)!!.visibility = View.GONE
        } ?: run {
            getCachedView<ConstraintLayout>(R.id.clCoupon)!!.visibility = View.VISIBLE
        }


        getCachedView<TextView>(R.id.tvFlPrice)!!.setText("￥${user.coupons?.couponAmount?:"0.00"}")
        getCachedView<TextView>(R.id.tvSharePrice)!!.setText(user.offerPrice)
        // When sales is null or empty, the line reads only the original price; otherwise the sales
        // count is appended after a space.
        if (user.sales.isNullOrEmpty()) {
            getCachedView<TextView>(R.id.tvRealPrice)!!.text = "原价￥${user.price}"
        } else {
            getCachedView<TextView>(R.id.tvRealPrice)!!.text =
                "原价￥${user.price} 销量${user.sales ?: ""}"
        }

    }

    // 清除缓存的视图引用
    fun clearCache() {
        viewCache.clear()
    }

    fun <T : View> getCachedView(id: Int): T? {
        // A missing id returns null and caches nothing, so a caller's !! throws for any id absent
        // from the inflated layout.
        return viewCache[id] as? T ?: findViewById<T>(id)?.also {
            viewCache[id] = it
        }
    }

}
