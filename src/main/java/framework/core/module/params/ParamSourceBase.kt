/*
 * Keeps the last map that loaded successfully and queues callbacks until a subclass reports
 * through onAgreementResult. initialize answers at once when values are loaded and force is false.
 * Otherwise it queues the callback and calls fetchAgreement again, even while an earlier fetch is
 * still running. The next result then answers every queued callback, whether or not it succeeded.
 */
package framework.core.module.params

import android.content.Context

/**
 * 参数加载的基类：子类在 fetchAgreement 中请求，结果经 onAgreementResult 交回
 */
abstract class ParamSourceBase : ParamSource {
    private var values: Map<String, Any> = emptyMap()
    private var initialized = false
    private val callbacks = mutableListOf<ParamSource.Callback>()

    abstract fun fetchAgreement(context: Context)

    override fun initialize(context: Context, force: Boolean, callback: ParamSource.Callback?) {
        if (initialized && !force) {
            callback?.onResult(this)
            return
        }
        callback?.let { callbacks += it }
        fetchAgreement(context)
    }

    /**
     * 加载失败时保留原有参数，回调照常执行
     */
    fun onAgreementResult(success: Boolean, value: Map<String, Any>?) {
        if (success && value != null) {
            values = value
            initialized = true
        }
        // The queue is copied and cleared before any callback runs, so a callback that calls
        // initialize again waits for the next result instead of changing this list mid-loop.
        val pending = callbacks.toList()
        callbacks.clear()
        pending.forEach { it.onResult(this) }
    }

    override fun getStringOr(key: String?, fallbackValue: String?): String =
        values[key]?.toString() ?: fallbackValue ?: ""

    override fun getUserString(key: String?): String = getStringOr(key, "")

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String?): T? = values[key] as T?

    override fun <T> getValue(key: String?, fallbackValue: T?): T? = get(key) ?: fallbackValue

    override fun isInitialized(): Boolean = initialized
}
