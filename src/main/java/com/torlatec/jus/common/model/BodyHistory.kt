/*
 * Page number, page size, start date and type; every field is required.
 */
package com.torlatec.jus.common.model

data class BodyHistory(
    val pageNum: Int,
    val pageSize: Int,
    val startDate: String,
    val type: String
)
