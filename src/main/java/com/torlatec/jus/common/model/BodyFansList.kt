package com.torlatec.jus.common.model

/**
 * Describe:我的粉丝
 */
data class BodyFansList(
        //第几页
        val pageNum:Int,
        //一页多少条
        val pageSize:Int,
        //搜索的类型
        val searchType:String,
        //搜索关键字
        val searchText:String?,
        //粉丝类型
        val fansType:String?,
        val startTime:String?,
        val endTime:String?,
)
