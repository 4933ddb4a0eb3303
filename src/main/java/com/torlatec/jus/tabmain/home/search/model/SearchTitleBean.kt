package com.torlatec.jus.tabmain.home.search.model

import java.io.Serializable

/**
 *搜索框头部模型
 */

data class SearchTitleBean(
//        平台英文标识
        var platform:String?,
//        平台名称
        var platformName:String?,
//        默认排序数据源
        var sortList:MutableList<SortListBean>?,
//        点击弹框数据源
        var rankList:MutableList<SortRankListBean>?
) :Serializable
