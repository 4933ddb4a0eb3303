/*
 * Holds one order record as mutable, nullable fields, keeping prices, counts, times and
 * commissions as strings, so callers must parse them before doing arithmetic.
 */
package com.torlatec.jus.tabmine.order.model

/**
 * As a data class, equals, hashCode and copy cover all twenty-one constructor properties,
 * including orderStatusName and jumpDetail.
 */
data class OrderListBean(
    var platform: String?,
    var orderId: String?,
    var parentOrderId: String?,
    var orderStatus: String?,
    var itemId: String?,
    var itemImg: String?,
    var itemLink: String?,
    var itemNum: String?,
    var itemPrice: String?,
    var itemTitle: String?,
    var payPrice: String?,
    var payTime: String?,
    var orderCreateTime: String?,
    var commissionFee: String?,
    var subsidy: String?,
    var totalCommission: String?,
    var platformName: String?,
    var shareUrl: String?,
    var id: String?,

    var orderStatusName: String?,
    var jumpDetail: Boolean?
)
