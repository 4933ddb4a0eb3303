package com.torlatec.jus.common.model

/**
 * 	platform String 登陆平台（0:安卓; 1:苹果; 2 pc）
 */
data class BodyDefault(
    val platform:String
)
