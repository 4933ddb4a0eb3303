/*
 * Holds one user's income totals and invited-fan counts by today and month, as nullable strings.
 */
package com.torlatec.jus.tabmine.fans.model

data class FansDetail(
    var userId : String?,
    var totalIncome : String?,
    var todayIncome : String?,
    var monthIncome : String?,
    var beforeMonthIncome : String?,
    var inviteFansNum : String?,
    var todayFansNum : String?,
    var monthFansNum: String?
)
