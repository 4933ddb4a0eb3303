/*
 * Parses the text as a BigDecimal, so format(" 12.5 ", "0.00") gives 12.50 with no floating-point
 * step in between.
 */
package lib.text.number.format

import java.text.DecimalFormat

object NumberFormatUtils {
    /** Formats a numeric string with a DecimalFormat pattern; text that is not a number counts as 0. */
    fun format(value: String?, pattern: String): String =
        DecimalFormat(pattern).format(value?.trim()?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO)
}
