package com.torlatec.jus.common.model

/**
 * Describe:找回密码
 */
data class BodyGetPassword(
        val mobile:String,
        val smsCode:String,
        val newPassword:String,
        //操作密码的类型
        val operationType:String?="01"
)
