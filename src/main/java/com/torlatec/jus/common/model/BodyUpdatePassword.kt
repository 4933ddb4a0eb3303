/*
 * Groups phone, password and code strings, all three required and non-null.
 */
package com.torlatec.jus.common.model

data class BodyUpdatePassword(
    val phone: String,
    val password: String,
    val code: String,
)
