/*
 * Holds a single required clickType string as an immutable value.
 */
package com.torlatec.jus.common.model

data class BodyMessage(
    val clickType: String
)
