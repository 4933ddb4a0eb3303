/*
 * Builds one tag view per list element, choosing by the element's runtime type. A String becomes a
 * centered vertical LinearLayout with padding, a rounded solid or gradient background and one text
 * child, while an Int resource id, a Bitmap or a Drawable becomes an image view. All styling comes
 * from the TagConfig, and every result gets its width and height from it.
 */
package app.tag.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.tag.style.TagConfig
import app.tag.util.setColorBackground
import app.tag.util.setGradientBackground

/**
 * 创建标签控件的数据适配器
 */
internal class ViewAdapter<T>(
    context: Context, data: List<T>,
    private val config: TagConfig = TagConfig()
) : BaseAdapter2<T>(context, data) {

    /**
     * The element at position picks the branch, and an out-of-range position throws from list
     * indexing.
     */
    override fun createView(position: Int): View {
        // Elements that are not a String, Int, Bitmap or Drawable leave this empty View, which
        // still gets layout params below.
        var view: View = View(context)
        val o = data[position]

        if (o is String) {
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                // Each null side falls back to defaultPadding; for example, paddingTop = 8 with
                // the others null and defaultPadding = 4 gives (4, 8, 4, 4).
                setPadding(
                        config.paddingLeft ?: config.defaultPadding,
                        config.paddingTop ?: config.defaultPadding,
                        config.paddingRight ?: config.defaultPadding,
                        config.paddingBottom ?: config.defaultPadding
                )

                // Two equal values per corner, ordered top-left, top-right, bottom-right,
                // bottom-left; a null corner uses maxWidth, so by default all eight are 9999.
                val radius = floatArrayOf(
                        config.radiusTopLeft ?: config.maxWidth,
                        config.radiusTopLeft ?: config.maxWidth,
                        config.radiusTopRight ?: config.maxWidth,
                        config.radiusTopRight ?: config.maxWidth,
                        config.radiusBottomRight ?: config.maxWidth,
                        config.radiusBottomRight ?: config.maxWidth,
                        config.radiusBottomLeft ?: config.maxWidth,
                        config.radiusBottomLeft ?: config.maxWidth
                )

                // The gradient needs both colors; if only one is set, it is ignored and
                // backgroundColor is used.
                if (
                        config.gradientStartColor != null &&
                        config.gradientEndColor != null
                )
                    setGradientBackground(
                            intArrayOf(
                                    config.gradientStartColor!!,
                                    config.gradientEndColor!!
                            ), radius
                    )
                else
                    setColorBackground(config.backgroundColor, radius)

                // The layout holding the text child becomes the returned view.
                view = this.apply {
                    AppCompatTextView(context).apply {
                        text = o.toString()
                        setTextColor(config.textColor)
                        // Pixel units; with no configured size, the text view's current size is
                        // passed back unchanged.
                        setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                config.textSize ?: this.textSize
                        )
                    }.let { addView(it) }
                }
            }
        } else if (o is Int) {
            // An Int element is treated as a drawable resource id.
            AppCompatImageView(context).apply {
                setImageResource(o)
            }.let {
                view = it
            }
        } else if (o is Bitmap) {
            AppCompatImageView(context).apply {
                setImageBitmap(o)
            }.let {
                view = it
            }
        } else if (o is Drawable) {
            AppCompatImageView(context).apply {
                setImageDrawable(o)
            }.let {
                view = it
            }
        }

        view.apply {
            // Replaces params on every branch, and a null width or height means WRAP_CONTENT.
            layoutParams = ViewGroup.LayoutParams(
                    config.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    config.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.let {
            return it
        }
    }
}
