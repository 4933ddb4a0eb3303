/*
 * Holds one date with its total income and order count, all as nullable strings.
 */
package com.torlatec.jus.tabmine.profit.model

data class HistoryBean(
    var date: String?,
    var totalIncome: String?,
    var totalOrderCount: String?
)
