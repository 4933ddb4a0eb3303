package com.torlatec.jus.tabmine.bankcard.model

/**
 * Bank looked up by card number; empty when the lookup failed.
 */
data class BankInfoBean(
    var bankName: String? = null
)
