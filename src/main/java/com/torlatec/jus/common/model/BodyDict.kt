package com.torlatec.jus.common.model

/**
 *     参数 名称 类型 描述
 *     参数描述：dict_type：会员规则：membership_status 平台规则：platform_rules
 * 	dictType String
会员规则：membership_status
平台规则：platform_rules
 */
data class BodyDict(
    val dictType:String

)
