/*
 * Holds a coupon's title, description, amounts and start and end times, every field a mutable,
 * nullable string with no parsing.
 */
package com.torlatec.jus.tabmine.tracks.model

data class Coupons(
    var couponTitle: String?, var couponDesc: String?,
    var couponAmount: String?,
    var couponMinUseAmount: String?,
    var couponStartTime: String?,
    var couponEndTime: String?)
