/*
 * Holds one coupon's title, description, amount and validity period as nullable, Serializable
 * fields.
 */
package com.torlatec.jus.tabmine.fans.model

import java.io.Serializable

 data class CouponsBean(
    var couponTitle : String?,
    var couponDesc : String?,
    var couponAmount : String?,
    var couponStartTime : Any?,
    var couponEndTime : String?
):Serializable
