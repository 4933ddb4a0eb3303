/*
 * Feeds banner slides from image URL strings and loads each one with Glide into its holder's image
 * view, using a fixed placeholder and corners rounded by 30 pixels.
 */
package app.home.adapter

import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class PlaceholderBannerAdapter(
     private val placeholderResId: Int
) :
    BannerImageAdapter<String>(emptyList()) {

    override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
        Glide.with(holder.itemView)
            .load(data)
            .placeholder(placeholderResId)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
            .into(holder.imageView)
    }
}
