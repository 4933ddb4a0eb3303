package com.torlatec.jus.common.model

import com.torlatec.jus.tabmain.home.search.model.PlatformSortList

//商品搜索
data class BodyGoodsSearch(
    val pageNum: Int,
    val pageSize: Int,
    val platform: String,
    val keyword: String,
    val platformSortList: List<PlatformSortList>
)
