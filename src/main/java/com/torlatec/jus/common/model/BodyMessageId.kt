/*
 * Wraps one required message identifier string as an immutable value.
 */
package com.torlatec.jus.common.model

data class BodyMessageId(
    val messageId: String
)
