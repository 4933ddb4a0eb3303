package com.torlatec.jus.tabmine.bankcard.model

/**
 * One bank card row of BankCardViewModel's pages; only the type is used.
 */
class BankCardItemBean
