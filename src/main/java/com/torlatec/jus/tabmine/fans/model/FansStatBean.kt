/*
 * Carries fan statistics, where each count and the update time is a nullable string.
 */
package com.torlatec.jus.tabmine.fans.model

/**
 * The counts are strings, so any arithmetic needs parsing, which fails on null or non-numeric
 * text.
 */
data class FansStatBean(
        //	总粉丝
        var totalFans: String?,
        //	有效粉丝
        var validFans: String?,
        //	今日新晋
        var todayFans: String?,
        //	今日有效粉丝
        var todayValidFans: String?,
        //	本月新晋粉丝
        var monthFans: String?,
        //	更新时间
        var updateTime: String?,
        //	直接拉新
        var directFans: String?
)
