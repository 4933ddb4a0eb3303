/*
 * Counts the user as logged in whenever a non-empty value is stored under the user_token
 * preference.
 */
package i.m.b.account

import common.util.PreferenceUtils

/**
 * 登陆状态检查类
 *
 */
class LoginStateChecker {

    /**
     * 判断是否登录。
     *
     * @return 是否已登录。
     */
    fun isLoggedIn(): Boolean {
        val stringToken = PreferenceUtils.getString("user_token")
        return stringToken.isNotEmpty()
    }
}
