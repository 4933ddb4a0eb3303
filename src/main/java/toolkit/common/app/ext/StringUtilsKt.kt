/*
 * Replaces null or empty strings with a default; whitespace-only strings are kept.
 */
package toolkit.common.app.ext

fun String?.orDefault(str: String) = if (this.isNullOrEmpty()) str else this

object StringHelper {
    fun orDefault(str: String?, default: String): String = str.orDefault(default)
}
