package com.torlatec.jus.common.model

/**
 *     参数 名称 类型 描述
 *     参数描述：item_id：文章id item_json：文章除content外的json数据
 * 	itemId String itemId
 * 	platform String 登陆平台（0:安卓; 1:苹果; 2 pc）
 * 	itemJson String itemJson
 */
data class BodyCollectionAdd (
     val itemId:String,
     val platform:String?,
     val itemJson:String
    )
