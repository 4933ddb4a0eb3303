/*
 * Holds mutable style settings that the tag adapter reads. A null field means a fallback is used:
 * defaultPadding, maxWidth, WRAP_CONTENT, or the text view's own size.
 */
package app.tag.style

import androidx.annotation.ColorInt

/**
 * 标签控件的配置类
 *
 */
class TagConfig {
    @ColorInt
    var backgroundColor: Int = -0x777778
    var defaultPadding: Int = 0
    var paddingTop: Int? = null
    var paddingBottom: Int? = null
    var paddingRight: Int? = null
    var paddingLeft: Int? = null
    var width: Int? = null
    var height: Int? = null
    /**
     * Also serves as the radius for any corner whose radius is null.
     */
    var maxWidth: Float = 9999f
    var strokeWidth: Int = 0
    var strokeColor: Int = 0
    var tagSpacing: Int = 0
    var maxLines: Int = 1
    var radiusTopLeft: Float? = null
    var radiusBottomLeft: Float? = null
    var radiusTopRight: Float? = null
    var radiusBottomRight: Float? = null
    var textColor: Int = -1
    var textSize: Float? = null
    var gradientStartColor: Int? = null
    var gradientEndColor: Int? = null
}
