package com.torlatec.jus.common.model

/**
 * 搜索筛选事件：按平台重新搜索，isReset 为 true 时清空筛选
 */
class MessageEvent(
    val type: String,
    val keyword: String,
    val platform: String?,
    val list: List<Map<String, String>>,
    val isReset: Boolean
)
