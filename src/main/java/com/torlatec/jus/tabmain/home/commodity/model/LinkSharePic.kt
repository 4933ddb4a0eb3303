package com.torlatec.jus.tabmain.home.commodity.model

/**
 * 分享二维码图片
 */
data class LinkSharePic(var pic: String?, var isCheck: Boolean?, var isCode: Boolean?)
