/*
 * Carries a custom invite code with its update message and notes, and isEnable turns the nullable
 * valid flag into a plain boolean.
 */
package com.torlatec.jus.tabmine.profit.model

import androidx.annotation.Keep

@Keep
data class CustomInviteCode(
    /**
     * 自定义邀请码
     */
    val customCode: String?,
    /**
     * 更新提醒
     */
    val updateMsg: String?,
    /**
     * 注意事项
     */
    val noteRules: String?,
    /**
     * 是否可用
     */
    val valid: Boolean?
) {
    /**
     * Both null and false read as disabled.
     */
    val isEnable: Boolean get() = valid == true
}
