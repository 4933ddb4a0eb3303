/*
 * Only operationType is nullable and has a default ("01"), so callers can leave it out; mobile,
 * smsCode, password and invitationCode must be given.
 */
package com.torlatec.jus.common.model

data class BodyRegister(
    val mobile: String,
    val smsCode: String,
    val password: String,
    val invitationCode: String,
    val operationType: String? = "01",
)
