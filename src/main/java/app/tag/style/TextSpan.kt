package app.tag.style

import androidx.annotation.ColorInt

/***
 * 文字的属性
 *
 * @param startIndex 属性开始位置
 * @param endIndex 属性结束位置
 * @param color 颜色
 */
class TextSpan @JvmOverloads constructor(
        var startIndex: Int,
        var endIndex: Int,
        @ColorInt var color: Int? = null,
        var isUnderlineText: Boolean = false
)
