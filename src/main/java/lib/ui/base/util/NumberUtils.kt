/*
 * The text is trimmed first, so " 42 " gives 42, while "4.2" or a value beyond the Int range gives
 * 0.
 */
package lib.ui.base.util

object NumberUtils {
    /** 0 when the text is not a whole number. */
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0
}
