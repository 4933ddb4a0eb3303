package com.torlatec.jus.tabmine.bankcard.model

/**
 * Bound settlement card: holder, masked ID and card numbers, ID validity dates.
 */
data class WithdrawBankInfoBean(
    var name: String? = null,
    var idCardStr: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var settleCodeStr: String? = null
)
