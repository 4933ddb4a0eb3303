/*
 * Returns default for a null or empty receiver; whitespace-only strings come back unchanged.
 */
package toolkit.common.core.ext

fun String?.orDefault(default: String): String = if (this.isNullOrEmpty()) default else this
