/*
 * Wraps a single required plate type string with value-based equality.
 */
package com.torlatec.jus.common.model

data class BodyHomeConfig(
    val plateType: String
)
