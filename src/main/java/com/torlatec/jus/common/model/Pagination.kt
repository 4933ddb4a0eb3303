package com.torlatec.jus.common.model

/**
 * 分页请求参数
 */
open class Pagination(open var pageNum: Int, open var pageSize: Int)
