/*
 * Offers one process-wide account entry point. Every call is forwarded to a single private
 * AccountManagerImpl. Because of that, the session cache, the login checker and the in-memory
 * tutorial flags are all shared by every caller. The object holds no state of its own apart from
 * that instance and some string constants.
 */
package i.m.b.account

import android.content.Context
import framework.core.module.params.ParamSource

/**
 * 账号管理类
 */
object AccountManager : AccountApi {

    /**
     * 获取个人信息
     *
     * @param key 键名。
     * @return 个人信息。
     */
    override fun getUserString(key: String?): String {
        return instance.getUserString(key)
    }

    /**
     * 获取参数。
     *
     * @param key           参数的键名。
     * @param fallbackValue 不存在时的兜底值。
     * @return 参数。
     */
    override fun getStringOr(key: String?, fallbackValue: String?): String {
        return instance.getStringOr(key, fallbackValue)
    }

    /**
     * 获取参数。
     *
     * @param key 参数的键名。
     * @return 参数。
     */
    override fun <T> get(key: String?): T? {
        return instance.get(key)
    }

    /**
     * 获取参数。
     *
     * @param key           参数的键名。
     * @param fallbackValue 不存在时的兜底值。
     * @return 参数。
     */
    override fun <T> getValue(key: String?, fallbackValue: T?): T? {
        return instance.getValue(key, fallbackValue)
    }

    /**
     * 获取可用性。
     *
     * @return 可用性。
     */
    override fun isAvailable(): Boolean {
        // This is always false, because AccountManagerImpl returns a fixed false.
        return instance.isAvailable()
    }

    /**
     * 登录状态检查器。
     */
    override val loginState: LoginStateChecker
        get() = instance.loginState

    /**
     * 会话缓存存储器。
     */
    override val sessionStore: SessionStore
        get() = instance.sessionStore

    /**
     * 记录新手引导已显示，并保存所处的步骤。
     *
     * @param key 用于区分不同页面。
     * @param step 教程步骤。
     */
    override fun setTutorialStep(key: String, step: Int) {
        instance.setTutorialStep(key, step)
    }

    /**
     * Forwards the arguments unchanged. Whatever initialization does is decided by the
     * implementation's base class, not here.
     */
    override fun initialize(context: Context, force: Boolean, callback: ParamSource.Callback?) {
        instance.initialize(context, force, callback)
    }

    /**
     * 判断当前新手引导是否需要显示。
     *
     * @param key 用于区分不同页面。
     * @param step 所需求的教程步骤。
     * @return 指引是否需要显示
     */
    override fun shouldShowTutorial(key: String, step: Int): Boolean {
        return instance.shouldShowTutorial(key, step)
    }

    override fun isInitialized(): Boolean {
        return instance.isInitialized()
    }

    const val HOME_TAB_MAIN = "home_tab_main"
    const val HOME_TAB_LOCAL = "home_tab_local"
    const val HOME_TAB_MOMENTS = "home_tab_moments"
    const val HOME_TAB_MINE = "home_tab_mine"
    const val GOODS_DETAILS = "goods_details"
    const val H5_PREFIX = "h5_"
    /**
     * Created once, when the object is first used. Every member above reads from or writes to this
     * one instance, so there is only one tutorial map and one session cache.
     */
    private val instance = AccountManagerImpl()
}
