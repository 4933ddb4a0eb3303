/*
 * Keeps the order count and commission total as strings; userIncomeVOList starts as an empty
 * mutable list when not passed in.
 */
package com.torlatec.jus.tabmine.profit.model

data class ProfitBean(
    var totalOrderCount: String,
    var totalCommissionFee: String,
    var userIncomeVOList: MutableList<UserIncomeVOListBean> = mutableListOf()
)
