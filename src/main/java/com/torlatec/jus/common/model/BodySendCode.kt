/*
 * Carries a phone number and a type, both required strings.
 */
package com.torlatec.jus.common.model

data class BodySendCode(
    val phone: String,
    val type: String
)
