/*
 * Single-field immutable holder for a non-null invite code string.
 */
package com.torlatec.jus.common.model

data class BodyBindCode(
    val inviteCode: String
)
