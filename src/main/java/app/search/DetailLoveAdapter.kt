/*
 * Shows each image URL string as a picture as wide as the screen, with a height that keeps the
 * bitmap's aspect ratio. convert starts an asynchronous Glide bitmap load for each row. When the
 * bitmap arrives, the callback first resizes the row's ivLove view and then sets the bitmap on it.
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

class DetailLoveAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_detail_love) {

    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(context).asBitmap().load(item).into(object : SimpleTarget<Bitmap?>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
            ) {
                var resourceHeight = resource.height
                var resourceWidth = resource.width
                var layoutHeight = ScreenUtils.getScreenWidth(context)
                // The height scales by the width ratio using integer math, and multiplies before
                // dividing to keep precision; a 600x400 bitmap on a 1080-wide screen gives
                // 400*1080/600 = 720.
                layoutHeight= (resourceHeight*layoutHeight/resourceWidth)
                var marginLayoutParams = holder.getView<ImageView>(R.id.ivLove).layoutParams
                marginLayoutParams.height = layoutHeight;
                // The layout params object is changed in place, before the bitmap is set on the
                // same view.
                marginLayoutParams.width = ScreenUtils.getScreenWidth(context);

                holder.getView<ImageView>(R.id.ivLove)?.setImageBitmap(resource)
            }
        })


    }

}
