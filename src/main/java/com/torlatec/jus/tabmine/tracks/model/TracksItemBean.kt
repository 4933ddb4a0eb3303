/*
 * Holds one goods entry from a platform store, with its identifiers, names, images, sales and
 * price text, coupon data and two view flags that start as false.
 */
package com.torlatec.jus.tabmine.tracks.model

/**
 * As a data class, equality and hashCode use every property, including isShow and isCheck, so
 * toggling a flag changes equality, and copy() shares the two image lists rather than duplicating
 * them.
 */
data class TracksItemBean(
        //平台
        var platform: String,
        //平台名
        var platformName: String,
        // 店铺 Id
        var storeId: String,
        //店名
        var storeName: String,
        //店图标
        var storeLogo: String,
        // 商品id
        var goodsId: String,
        // 标题
        var goodsName :String,
        // 封面图路径
        var coverUrl :String,
        //轮播商品图片
        var carouselImg : MutableList<String>,
        //商品内容图
        var contentImg : MutableList<String>,
        // 已售数量
        var sales :String,
        var price :String,
        // 商品价
        var offerPrice :String,
        // 是否有优惠券
        var hasCoupon : Boolean,
        //优惠券信息
        var couponAmount :String,
        var coupons: Coupons,
        // 预估省
        var rebatesAmount :String,
        // 预估购买省
        var buyEconomizeAmount :String,
        var searchReqId : String,
        var id :String,
        var isShow : Boolean = false,
        var isCheck : Boolean = false

)
