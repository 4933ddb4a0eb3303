package com.torlatec.jus.common.model

/**
 “settleCodePic”: 结算码云地址
 “settleCode”: 结算码
 “bankName”: 开户行
 “idCardFrontPic”: 身份证正面云地址
 “name”: 户主姓名
 “idCard”: 身份证
 “idCardBackPic”: 身份证反面云地址
 “startTime”: 身份证有效期开始时间
 “endTime”: 身份证有效期结束时间
 */
data class BodyBindSettleBankInfo(
    val settleCodePic: String,
    val settleCode: String?,
    val bankName: String?,
    val idCardFrontPic: String?,
    val name: String?,
    val idCard: String?,
    val idCardBackPic: String?,
    val startTime: String?,
    val endTime: String?,
)
