/*
 * Holds nickName, headUrl and gander, each nullable but defaulting to an empty string.
 */
package com.torlatec.jus.common.model

data class BodyUserModify(
    val nickName: String? = "",
    val headUrl: String? = "",
    val gander: String? = "",
)
