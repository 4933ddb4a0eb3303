package com.torlatec.jus.common.model

/**
 * Wraps a single non-null id string, so equality and copies depend only on it.
 */
data class BodyJump(
    val id:String
)
