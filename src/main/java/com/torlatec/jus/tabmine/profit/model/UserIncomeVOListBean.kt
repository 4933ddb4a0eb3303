/*
 * Holds per-platform income figures; every field is a nullable, mutable string.
 */
package com.torlatec.jus.tabmine.profit.model

data class UserIncomeVOListBean(
    var platformType: String?,
    var platformTypeName: String?,
    var orderCount: String?,
    var commissionFee: String?
)
