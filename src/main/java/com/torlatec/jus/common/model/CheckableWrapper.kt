/*
 * Pairs a fixed original value with a mutable checked flag, unchecked by default; as a plain
 * class, wrappers compare by identity.
 */
package com.torlatec.jus.common.model

class CheckableWrapper<T>(private val original: T, override var isChecked: Boolean = false) : Checkable<T> {
    override fun unwrap(): T = original
}
