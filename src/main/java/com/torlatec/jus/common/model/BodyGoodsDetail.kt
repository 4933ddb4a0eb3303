/*
 * Required goods id, platform and share URL, plus optional nullable fields that default to empty
 * strings rather than null.
 */
package com.torlatec.jus.common.model

data class BodyGoodsDetail(
    val goodsId: String,
    val platform: String,
    val shareUrl: String,

    val jsTwd: String? = "",
    val mtPlatform: String? = "",
    val bizLine: String? = "",
    val listTopicId: String? = "",
    //经度
    val longitude:String? = "",
    //纬度
    val latitude:String? = ""
)
