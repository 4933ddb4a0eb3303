/*
 * Holds one coupon's title, description, amount and validity times, all nullable and serializable.
 */
package com.torlatec.jus.dravora.model

import java.io.Serializable

data class CouponsBean(
    var couponTitle: Any?,
    var couponDesc: String?,
    var couponAmount: String?,
    var couponStartTime: String?,
    var couponEndTime: String?

) : Serializable {

}
