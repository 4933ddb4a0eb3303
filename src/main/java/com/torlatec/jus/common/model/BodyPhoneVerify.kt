/*
 * Pairs a phone number with a code; both are required strings.
 */
package com.torlatec.jus.common.model

data class BodyPhoneVerify(val phone: String, val code: String)
