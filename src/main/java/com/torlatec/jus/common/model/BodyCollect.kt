package com.torlatec.jus.common.model

/**
 * 	platform String AppendParam
 * 	status String AppendParam
 * 	createTimeSort          AppendParam，0 降序，1 升序，默认降序
 * 	pageNum Int AppendParam
 * 	pageSize Int AppendParam
 */
data class BodyCollect(
     var platform: String,
     var status: String?,
     var createTimeSort :String?,
     override var pageNum:Int,
     override var pageSize:Int
):Pagination(pageNum,pageSize)
