/*
 * Holds one settlement detail: three required ids plus nullable platform, time and commission
 * strings.
 */
package com.torlatec.jus.tabmine.profit.model

data class SettleDetailsBean (
    var id: String,
    var parentId: String,
    var orderId: String,
    var platformType: String?,
    var platformTypeName: String?,
    var settlementTime: String?,
    var totalCommission: String?
)
