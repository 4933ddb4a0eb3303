/*
 * Boolean-driven value pickers: the Lazy forms take lambdas and run only the chosen one, while the
 * nullable-flag forms treat null the same as false.
 */
package toolkit.common.app.ext

fun <R> selectLazy(condition: Boolean, valueIfTrue: () -> R, valueIfFalse: () -> R): R = if (condition) valueIfTrue() else valueIfFalse()

/**
 * Only an explicit true yields null; false and null both return value.
 */
fun <R> nullIfTrue(flag: Boolean?, value: R): R? = if (flag == true) null else value

fun <R> nullIfTrueLazy(flag: Boolean?, block: () -> R): R? = if (flag == true) null else block()

fun <R> nullUnlessTrue(flag: Boolean?, value: R): R? = if (flag == true) value else null

fun <R> nullUnlessTrueLazy(flag: Boolean?, block: () -> R): R? = if (flag == true) block() else null

/**
 * Null maps to 0, the same as false.
 */
fun booleanToInt(flag: Boolean?): Int = if (flag == true) 1 else 0

fun <R> selectValue(condition: Boolean, valueIfTrue: R, valueIfFalse: R): R = if (condition) valueIfTrue else valueIfFalse

/**
 * Static forms of the selectors above.
 */
object Selectors {
    /**
     * select and choose are identical, both delegating to selectValue.
     */
    fun <R> select(condition: Boolean, valueIfTrue: R, valueIfFalse: R): R = selectValue(condition, valueIfTrue, valueIfFalse)

    fun <R> choose(condition: Boolean, valueIfTrue: R, valueIfFalse: R): R = selectValue(condition, valueIfTrue, valueIfFalse)

    fun <R> ifTrue(flag: Boolean?, value: R): R? = nullUnlessTrue(flag, value)
}
