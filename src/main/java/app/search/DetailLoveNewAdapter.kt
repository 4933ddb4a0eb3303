/*
 * Renders image URL strings in item_detail_love_new rows. Each picture is stretched to the screen
 * width, and its height is scaled to keep the source proportions. The sizing happens inside the
 * Glide callback, so it uses the bitmap's real dimensions rather than the view's current size.
 */
package app.search

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import common.util.ScreenUtils

class DetailLoveNewAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_detail_love_new) {
    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(context).asBitmap().load(item).into(object : SimpleTarget<Bitmap?>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
            ) {
                var resourceHeight = resource.height
                var resourceWidth = resource.width
                var layoutHeight = ScreenUtils.getScreenWidth(context)
                // Integer scaling: height = bitmapHeight * screenWidth / bitmapWidth, so a
                // 500x1000 bitmap on a 1080 screen gets 1000*1080/500 = 2160.
                layoutHeight= (resourceHeight*layoutHeight/resourceWidth)
                var marginLayoutParams = holder.getView<ImageView>(R.id.ivLove).layoutParams
                marginLayoutParams.height = layoutHeight;
                marginLayoutParams.width = ScreenUtils.getScreenWidth(context);

                // The bitmap is applied only after both the height and width params are set.
                holder.getView<ImageView>(R.id.ivLove)?.setImageBitmap(resource)
            }
        })
    }
}
