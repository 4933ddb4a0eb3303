package com.torlatec.jus.tabmine.fans.model

/**
 * @Description: 我的-粉丝-item实体类
 */

data class FanItemBean(
    var title: String,
    var type: String,
    var isSelect: Boolean
)
