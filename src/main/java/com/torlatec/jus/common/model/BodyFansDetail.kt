package com.torlatec.jus.common.model

/**
 * Describe:我的粉丝详情
 */
data class BodyFansDetail(
        val userId:String
)
