/*
 * Holds just a platform string with no default, so callers must supply it.
 */
package com.torlatec.jus.common.model

data class BodyInvite(
    val platform: String
)
