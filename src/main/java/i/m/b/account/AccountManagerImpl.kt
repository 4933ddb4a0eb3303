/*
 * Implements the account API on top of ParamSourceBase. Tutorial progress is kept in two places:
 * persisted step numbers in preferences and an in-memory map of keys shown during this instance's
 * life. The agreement list is fetched over the network, and the JSON reply is parsed into a map.
 * Both success and error then pass through dispatchAgreement into onAgreementResult.
 */
package i.m.b.account

import android.content.Context
import common.util.PreferenceUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import framework.core.module.params.ParamSourceBase

class AccountManagerImpl : ParamSourceBase(),AccountApi{

    companion object{
        /**
         * 同意协议。
         *
         * @param success 成功标志。
         * @param value   值。
         */
        fun dispatchAgreement(instance: AccountManagerImpl,success: Boolean, value: Map<String, Any>?) {
            instance.onAgreementResult(success, value)
        }
    }

    /**
     * 登陆状态
     */
    override val loginState: LoginStateChecker = LoginStateChecker()

    /**
     * 会话缓存
     */
    override val sessionStore: SessionStore = SessionStore()

    /**
     * 是否可用。
     *
     * @return 固定返回false。
     */
    override fun isAvailable(): Boolean = false

    /**
     * Marks keys that were shown during this instance's lifetime. It is never cleared, so once a
     * key is set it stays suppressed until the process restarts.
     */
    private val tutorialShown = androidx.collection.ArrayMap<String, Boolean>()

    override fun setTutorialStep(key: String, step: Int) {
        // Setting the in-memory flag stops a second showing in the same run, even if the saved
        // step is lower than a later request.
        tutorialShown[key] = true
        PreferenceUtils.putInt("NewbieTutorial_" + key, step)
    }

    /**
     * A tutorial is shown only when it was not shown in this run and the saved step is below the
     * requested one. For example, with saved step 2, a request for step 3 returns true and a
     * request for step 2 returns false. With nothing saved, the default of 0 makes any step of 1
     * or more show.
     */
    override fun shouldShowTutorial(key: String, step: Int): Boolean {
        return (tutorialShown[key] != true
            && PreferenceUtils.getInt("NewbieTutorial_" + key, 0) < step)
    }

    /**
     * 加载同意协议列表。
     *
     * @param context 上下文。
     */
    override fun fetchAgreement(context: Context) {
        // The reply is handled asynchronously by AgreementCallback, so the result does not arrive
        // before this method returns.
        RequestClient.getInstance().getAgreementList()
            .subscribe(AgreementCallback(context,this))
    }

    private class AgreementCallback(val context: Context, private val instance: AccountManagerImpl) : ProgressSubscriber<Any>(context) {

        override fun onNext(value: Any) {
            // 解析失败时按失败处理
            val map: Map<String, Any>? = runCatching {
                JSON.parseObject(value.toString(),
                    object : TypeReference<Map<String, Any>>() {})
            }.getOrNull()
            // The success flag is taken only from whether parsing produced a map. Any reply that
            // parses is treated as success.
            dispatchAgreement(instance, map != null, map)
        }

        override fun onError(e: Throwable) {
            // Network or stream errors report failure with no data, the same as a reply that
            // cannot be parsed.
            dispatchAgreement(instance,false, null)
        }
    }
}
