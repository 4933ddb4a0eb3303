package com.torlatec.jus.tabmine.profit.model

/**
 * 收益记录平台筛选数据
 */
data class IncomeRecordPlatform(
    var platform: String,
    var platformName: String?,
    var totalIncome: String?,
    var totalOrderCount: String?
)
