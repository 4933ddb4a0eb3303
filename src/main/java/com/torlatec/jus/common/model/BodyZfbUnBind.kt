package com.torlatec.jus.common.model

/**
 * 解绑提现账户，type 为账户类型（"1" 支付宝）
 */
data class BodyZfbUnBind(val type: String)
