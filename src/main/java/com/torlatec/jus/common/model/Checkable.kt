/*
 * Gives an item a mutable checked flag and exposes its underlying value through unwrap.
 */
package com.torlatec.jus.common.model

interface Checkable<T> {
    var isChecked: Boolean
    
    fun unwrap(): T
}
