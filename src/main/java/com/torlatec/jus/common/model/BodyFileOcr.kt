/*
 * Carries an upload field name and the image's OCR purpose.
 */
package com.torlatec.jus.common.model

import lib.core.common.model.BaseResponse

/**
 * Implements BaseResponse, so it can be passed wherever that type is expected.
 */
data class BodyFileOcr(
        val fileName : String,//上传路径参数名
        val ocrType : String//图片用途
) : BaseResponse
