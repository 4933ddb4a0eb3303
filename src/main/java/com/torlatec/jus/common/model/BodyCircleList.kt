package com.torlatec.jus.common.model

/**
 * 参数 名称 类型 描述
 * 	pageNum Int pageNum
 * 	pageSize Int pageSize
 * 	platform Int 登陆平台（0:安卓; 1:苹果; 2 pc）
 * 	type String 素材类型（1:图文；2:视频）
 * 	materialType String 素材类型（1:短视频 2：长视频 3：图文列表 4：资讯 5：专题  6：专栏 7：问答）
 */
data class BodyCircleList(
    val pageNum:Int,
    val pageSize:Int,
    val platform:Int,
    val type:String,
    val materialType:String
)
