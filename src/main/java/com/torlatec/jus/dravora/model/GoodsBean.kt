package com.torlatec.jus.dravora.model

import java.io.Serializable

/**
 * Every field is nullable and has no default, so each constructor call must pass all nineteen
 * values. Sales is typed Any, so readers must check its type. Equality covers all fields, so
 * changing one alters hashCode.
 */
data class GoodsBean(
        // 平台代码
        var platform: String?,
        // 平台名称
        var platformName: String?,
        // 店铺id
        var storeId: String?,
        // 店铺名称
        var storeName: String?,
        // 门店logo
        var storeLogo: String?,
        // 商品id
        var goodsId: String?,
        // 商品名称
        var goodsName: String?,
        // 商品封面
        var coverUrl: String?,
        // 商品轮播图
        var carouselImg: List<String>?,
        // 商品内容图
        var contentImg: List<String>?,
        // 销量
        var sales: Any?,
        // 原价
        var price: String?,
        // 券后价
        var offerPrice: String?,
        // 是否有券
        var hasCoupon: Boolean?,
        // 优惠券额度
        var couponAmount: String?,
        // 优惠券
        var coupons: CouponsBean?,
        // 返利额度
        var rebatesAmount: String?,
        // 节省金额
        var buyEconomizeAmount: String?,
        // 收藏状态
        var collectState: Boolean?) : Serializable
