package com.torlatec.jus.tabmine.bankcard.model

import lib.core.common.model.BaseResponse

/**
 * ID card OCR result; the front gives name and number, the back the validity as "start-end".
 */
data class IdCardOcrBean(
    var name: String? = null,
    var idNumber: String? = null,
    var validPeriod: String? = null
) : BaseResponse
