/*
 * Pairs a data string with a sign string in one immutable value.
 */
package com.torlatec.jus.common.model

data class BodyLoginWrapper(
    val data: String,
    val sign: String
)
