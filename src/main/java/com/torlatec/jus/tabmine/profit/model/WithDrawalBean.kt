/*
 * Holds one record of amounts, order and account ids, state, type, failure reason and timestamps,
 * all as read-only nullable strings; equality compares every field.
 */
package com.torlatec.jus.tabmine.profit.model

data class WithDrawalBean(

    val id: String?,

    val userId: String?,
    val totalAmt: String?,
    val outTradeNo: String?,

    val orderId: String?,
    val payFundOrderId: String?,

    val targetAccountId: String?,
    val remark: String?,

    val state: String?,
    val stateName: String?,
    val type: String?,
    val typeName: String?,
    val failReason: String?,
    val createTime: String?,
    val updateTime: String?,
    val icon: String?
)
