/*
 * Pairs paging values (page number and page size) with an order status and a platform; all four
 * must be passed.
 */
package com.torlatec.jus.common.model

data class BodyOrderList(
    val pageNum: Int,
    val pageSize: Int,
    val orderStatus: String,
    val platform: String
)
