/*
 * Immutable holder of twelve non-null strings describing a company, its bank account and its legal
 * person; the data class compares instances field by field.
 */
package com.torlatec.jus.common.model

data class BodyAddEnterPrise(
    val licensePic: String,
    val openAccountPic: String,
    val companyName: String,
    val socialCreditCode: String,
    val registeredAddress: String,
    val openBankName: String,
    val bankAccount: String,
    val phone: String,
    val legalCardFrontPic: String,
    val legalCardBackPic: String,
    val legalPersonName: String,
    val legalCardNo: String
)
