package app.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Glide loads into an ImageView; the variants with a resource show it while loading.
 */
object ImageLoader {
    @JvmStatic
    fun load(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }

    @JvmStatic
    fun load(url: String?, @DrawableRes placeholder: Int, imageView: ImageView) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    fun loadImage(url: String?, imageView: ImageView) = load(url, imageView)

    fun loadWithPlaceholder(url: String?, @DrawableRes placeholder: Int, imageView: ImageView) = load(url, placeholder, imageView)

    fun loadIcon(url: String?, @DrawableRes placeholder: Int, imageView: ImageView) = load(url, placeholder, imageView)

    fun display(url: String?, @DrawableRes placeholder: Int, imageView: ImageView) = load(url, placeholder, imageView)
}

fun load(url: String?, imageView: ImageView) = ImageLoader.load(url, imageView)
