/*
 * Holds balance figures and a remark as nullable strings, with no parsing here.
 */
package com.torlatec.jus.tabmine.profit.model

data class DetailCountBean(
    var realBalance: String?,
    var totalBalance: String?,
    val freeAmount: String?,
    val remark: String?
)
