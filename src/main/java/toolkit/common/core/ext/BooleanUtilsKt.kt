/*
 * Extension forms of boolean selectors: nullable receivers treat null like false, and the Lazy
 * variants invoke only the lambda for the chosen branch.
 */
package toolkit.common.core.ext

fun <R> selectLazy(condition: Boolean,
                   valueIfTrue: () -> R,
                   valueIfFalse: () -> R) = when (condition) {
    true -> valueIfTrue()
    else -> valueIfFalse()
}

fun <R> Boolean?.nullIfTrue(value: R) = when (this) {
    true -> null
    else -> value
}

/**
 * block runs only when the receiver is false or null; true skips it.
 */
fun <R> Boolean?.nullIfTrueLazy(block: () -> R) = when (this) {
    true -> null
    else -> block()
}

fun <R> Boolean?.nullUnlessTrue(value: R) = when (this) {
    true -> value
    else -> null
}

fun <R> Boolean?.nullUnlessTrueLazy(block: () -> R) = when (this) {
    true -> block()
    else -> null
}

/**
 * Null gives 0, the same as false.
 */
fun Boolean?.booleanToInt(): Int = when (this) {
    true -> 1
    else -> 0
}

fun <R> selectValue(condition: Boolean, valueIfTrue: R, valueIfFalse: R): R {
    return when (condition) {
        true -> valueIfTrue
        else -> valueIfFalse
    }
}
