/*
 * Immutable value holding a verify code, a real name and an ID card string.
 */
package com.torlatec.jus.common.model

data class BodyAuth(
    val verifyCode: String,
    val realName: String,
    val idCard: String
)
