package com.torlatec.jus.common.model

/**
 * Describe:入账记录
 */
data class BodyEnterRecord(
        val pageNum : String ?= "",
        val pageSize : String ?= "",
        val userId : String ?= "",
        val status : String ?= "",
        val incomeType : String ?= "",
        val startTime : String ?= "",
        val endTime : String ?= "",
)
