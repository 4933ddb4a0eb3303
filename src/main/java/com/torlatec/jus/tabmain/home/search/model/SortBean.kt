package com.torlatec.jus.tabmain.home.search.model

import java.io.Serializable

/**
 * 搜索头部
 *~~~~*~~~~
 */

data class SortBean(
//        标题
        var title:String?,
//        排序规则类型
        var sortStr:String?,
        var type:String?,
        var selectType:Int = 0,
        var sortList:MutableList<SortItemBean>?
): Serializable
