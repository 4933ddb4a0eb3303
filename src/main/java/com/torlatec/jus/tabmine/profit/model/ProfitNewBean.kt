/*
 * Holds a profit summary as nullable strings, plus a mutable list of per-platform income records.
 */
package com.torlatec.jus.tabmine.profit.model

/**
 * Only incomeRecord is non-null; every count and amount stays a string.
 */
data class ProfitNewBean(
    var lastMonthReceiptOrderCount: String?,
    var monthReceiptOrderCount: String?,
    var totalIncome: String?,
    var totalIncomeByParam: String?,
    var totalOrderCount: String?,
    var totalOrderCountByParam: String?,
    var waitReceiptOrderCount: String?,
    var accountBalance: String?,
    var monthSettlement: String?,//本月结算
    var unsettledIncome: String?, //未结算收入
    var incomeRecord: MutableList<IncomeRecordPlatform>
)
