package com.torlatec.jus.common.model

/**
 * 剪切板识别，content 为剪切板文字
 */
data class BodyClipBoard(val content: String)
