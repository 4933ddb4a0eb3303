/*
 * Holds one post's author, text, pictures or video, and its coupon, commission and price values as
 * strings, with an optional nested GoodsBean.
 */
package com.torlatec.jus.dravora.model

import java.io.Serializable

/**
 * Every property is a nullable var without a default, so callers must pass all twenty-two, and
 * serializing fails unless any non-null goods is Serializable.
 */
data class CirlcePlatformBean(
    var platform: String?,
    var platformName: String?,
    var itemId: String?,
    var content: String?,
    var pic: List<String?>?,
    var headUrl: String?,
    var nickName: String?,
    var createTime: String?,
    var couponEndTime: String?,
    var couponStartTime: String?,
    var couponAmount: String?,
    var commissionFee: String?,
    var commissionRate: String?,
    var offerPrice: String?,
    var title: String?,
    var coverUrl: String?,
    var goods: GoodsBean?,
    var supportPwd: Boolean?,
    var resource: String?,
    var videoUrl: String?,
    var discountTag: String?,
    var discountTagName: String?


) : Serializable
