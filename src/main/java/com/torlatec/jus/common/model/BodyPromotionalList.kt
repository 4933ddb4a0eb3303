/*
 * Combines paging values with a type and a material type; every field is required.
 */
package com.torlatec.jus.common.model

data class BodyPromotionalList(
    val pageNum: Int,
    val pageSize: Int,
    val type: String,
    val materialType: String
)
