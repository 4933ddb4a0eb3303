/*
 * Holds the fields of a link-share request as one immutable value.
 */
package com.torlatec.jus.common.model

/**
 * Optional strings default to an empty string rather than null, yet still accept null; weApp
 * defaults to false.
 */
data class BodyLinkShare(
    val goodsId: String,
    val platform: String?,
    val weApp: Boolean = false,
    val hasShareText: Boolean,
    val shareUrl: String,
    val jsTwd: String? = "",
    val goodsName: String? = "",
    val pid: String? = "",
    val mtPlatform: String? = "",
    val bizLine: String? = "",
    val listTopicId: String? = "",
    val longitude: String? = "",
    val latitude: String? = ""
)
