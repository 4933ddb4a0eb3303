/*
 * Declares the account operations: a login-state checker, a session cache, and per-key tutorial
 * progress. It builds on ParamSource, so callers can also read parameters through it.
 */
package i.m.b.account

import framework.core.module.params.ParamSource

interface AccountApi: ParamSource {

    /**
     * 登录状态检查器。
     */
    val loginState: LoginStateChecker

    /**
     * 会话缓存存储器。
     */
    val sessionStore: SessionStore

    /**
     * 记录新手引导已显示，并保存所处的步骤。
     *
     * @param key 用于区分不同页面。
     * @param step 教程步骤。
     */
    fun setTutorialStep(key: String, step: Int)

    /**
     * 判断当前新手引导是否需要显示。
     *
     * @param key 用于区分不同页面。
     * @param step 所需求的教程步骤。
     * @return 指引是否需要显示
     */
    fun shouldShowTutorial(key: String, step: Int): Boolean
}
