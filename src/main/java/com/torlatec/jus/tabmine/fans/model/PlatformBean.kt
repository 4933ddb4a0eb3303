/*
 * Holds one product listing: platform and store identity, goods text and images, prices, coupon
 * and rebate data, share link, favourite state and location. Every field is a nullable var, so an
 * instance can be built with any value missing and changed in place.
 */
package com.torlatec.jus.tabmine.fans.model

import java.io.Serializable

/**
 * Equality, hashCode and copy cover all these constructor properties. Java serialization fails at
 * runtime unless non-null coupons and serverInfo values are themselves Serializable.
 */
data class  PlatformBean(
        var platform: String?,//平台标识
        var platformName: String?,//平台名称
        var storeId: String?,
        var storeName: String?,
        var storeLogo: String?,
        var goodsId: String?,
        var goodsName: String?,
        var coverUrl: String?,
        var carouselImg: List<String>?,
        var contentImg: List<String>?,
        var sales: String?,
        var price: String?,
        var offerPrice: String?,
        var hasCoupon: Boolean?,//是否有优惠券
        var couponAmount: String?,
        var coupons: CouponsBean?,
        var rebatesAmount: String?,//返利比例/返利元
        var shareUrl: String?,
        var discountTag: String?,//优惠标签
        var discount: String?,//优惠类型
        var discountTagName: String?,//优惠标签名称
        var buyEconomizeAmount: String?,
        var collectState: Boolean?,//是否已收藏
        var supportPwd: Boolean?,//是否支持采购口令口令
        var commissionDesc: String?,//佣金描述
        var goodsSource: String?,
        var classType: String?,//一级类目Id
        var mtPlatform: String?,
        var bizLine: String?,
        var listTopicId: String?,
        var longitude: String?,//地址经度
        var latitude: String?,//地址纬度
        var serverInfo: Any?,
        var jsTwd: String?,
        var collectId: Int?//收藏id
) : Serializable
