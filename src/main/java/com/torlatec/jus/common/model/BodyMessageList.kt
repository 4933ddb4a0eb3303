package com.torlatec.jus.common.model

/**
 * <pre>
 *     desc    : 消息列表
 * </pre>
 */

data class BodyMessageList(
    val pageNum: Int,
    val pageSize: Int,
    val type: String
) : SourceModel()
