/*
 * Holds a serializable payout account and turns its type code into what is shown. Codes "1" and
 * "4" show the account number, "2" shows the account name, and only "1" and "4" count as
 * supported.
 */
package com.torlatec.jus.tabmine.profit.model

import com.torlatec.jus.R
import java.io.Serializable

data class AccountBean(
    var id: String,
    var userId: String,
    var type: String,
    var accountName: String,
    var accountNo: String,
    val bankName: String?,
    var bindStatus: String?,
    var icon: String?,
    var describe: String?
) : Serializable {

    /**
     * 展示账号
     * */
    fun account(): String {
        return when (type) {
            "1", "4" -> {
                // Only the last four characters are shown, so "6222001234" gives "1234"; a shorter
                // number is returned whole.
                accountNo.takeLast(4)
            }
            "2" -> {
                accountName
            }
            else -> ""
        }
    }

    /**
     * 展示图标
     * */
    fun displayIcon(): Int {
        // Any type not listed returns 0 instead of a resource id.
        return when (type) {
            "1" -> R.mipmap.icon_zfb
            "2" -> R.mipmap.icon_wx
            "4" -> R.drawable.icon_withdraw_bankcard
            else -> 0
        }
    }

    fun displayName(): String {
        // For type "4", a null or empty bankName falls back to the generic bank card label.
        return when (type) {
            "1" -> "支付宝"
            "2" -> "微信"
            "4" -> bankName.takeIf { !it.isNullOrEmpty() } ?: "银行卡"
            else -> ""
        }

    }

    fun isBind(): Boolean {
        // Only the exact string "0" means bound; null or any other value means unbound.
        return bindStatus == "0"
    }

    /** 是否支持该账户类型 */
    fun isSupport(): Boolean = arrayOf("1", "4").contains(type)
}
