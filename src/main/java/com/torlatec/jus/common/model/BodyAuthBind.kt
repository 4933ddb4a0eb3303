/*
 * Immutable pair of code and type strings, compared by value.
 */
package com.torlatec.jus.common.model

data class BodyAuthBind(
    val code: String,
    val type: String
)
