/*
 * Read access to values keyed by string: the string getters always return a String, and the
 * generic getters leave the type to the caller. initialize loads the values and answers through
 * Callback, which a lambda can implement.
 */
package framework.core.module.params

import android.content.Context

/**
 * 服务端下发的参数
 */
interface ParamSource {
    fun getUserString(key: String?): String

    fun getStringOr(key: String?, fallbackValue: String?): String

    fun <T> get(key: String?): T?

    fun <T> getValue(key: String?, fallbackValue: T?): T?

    fun isAvailable(): Boolean

    /**
     * 加载参数，完成后回调；已加载且不强制刷新时直接回调
     */
    fun initialize(context: Context, force: Boolean, callback: Callback?)

    fun isInitialized(): Boolean

    fun interface Callback {
        fun onResult(params: ParamSource)
    }
}
