/*
 * Bundles login credentials and device details into one immutable value; every field must be
 * passed, and only verificationCode may be null.
 */
package com.torlatec.jus.common.model

data class BodyLogin(
    val mobile: String,
    val password: String,
    val deviceToken: String,
    val equipmentId: String,
    val equipmentName: String,
    val equipmentType: String,
    val verificationCode: String?,
    val operationType: String
)
