package com.torlatec.jus.common.model

/**
 * Order filter chosen in the order popup, posted to every order list page.
 */
data class MessageOrderEvent(
    val type: String,
    val startTime: String,
    val endTime: String,
    val map: Map<String, String>?,
    val currentType: String,
    val isRefresh: Boolean
)
