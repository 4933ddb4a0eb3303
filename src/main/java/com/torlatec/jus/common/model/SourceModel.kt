package com.torlatec.jus.common.model

/**
 * 请求体基类
 */
open class SourceModel
