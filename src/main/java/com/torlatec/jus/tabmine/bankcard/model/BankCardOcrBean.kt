package com.torlatec.jus.tabmine.bankcard.model

import lib.core.common.model.BaseResponse

/**
 * Bank card OCR result: the number printed on the card and the bank it names.
 */
data class BankCardOcrBean(
    var bankName: String? = null,
    var cardNumber: String = ""
) : BaseResponse
