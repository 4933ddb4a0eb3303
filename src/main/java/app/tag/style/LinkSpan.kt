/*
 * Holds a link's index range, LinkType, text, optional color and underline flag.
 */
package app.tag.style

import androidx.annotation.ColorInt
import app.tag.link.LinkType

class LinkSpan @JvmOverloads constructor(
        var startIndex: Int,
        var endIndex: Int,
        var type: LinkType,
        var linkText: String,
        @ColorInt var color: Int? = null,
        var isUnderlineText: Boolean = false
)
