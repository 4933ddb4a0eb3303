/*
 * Serves one shared AppSettings, built when its companion loads, whose isShowSumPrice is true
 * exactly when the stored user_token preference is non-empty.
 */
package app.mall.client.config

import common.util.PreferenceUtils

/**
 * Display settings read by the goods lists.
 */
class AppSettings private constructor() {

    // Rebate amounts are shown to signed-in users only, as in the other goods lists.
    fun isShowSumPrice(): Boolean = PreferenceUtils.getString("user_token").isNotEmpty()

    companion object {
        private val instance = AppSettings()

        @JvmStatic
        fun getInstance() = instance
    }
}
