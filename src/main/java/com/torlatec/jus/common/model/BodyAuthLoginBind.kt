/*
 * Immutable code and loginType strings; equality compares both fields.
 */
package com.torlatec.jus.common.model

data class BodyAuthLoginBind(
    val code: String,
    val loginType: String
)
