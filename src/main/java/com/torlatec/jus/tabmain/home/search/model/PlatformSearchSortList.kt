package com.torlatec.jus.tabmain.home.search.model

/**
 *
 *平台搜索参数递交数据模型
 */

data class PlatformSearchSortList(var sortStr:String,
                                  var type:String,
                                  var min:String? = "",
                                  var max:String? = "")
