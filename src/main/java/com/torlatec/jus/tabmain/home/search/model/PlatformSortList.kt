package com.torlatec.jus.tabmain.home.search.model

/**
 *（商城类）搜索头部
 * ~~~~*~~~~
 */

data class PlatformSortList(
        var sortStr:String?,
        var type:String?
)
