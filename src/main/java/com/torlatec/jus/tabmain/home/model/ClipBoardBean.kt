package com.torlatec.jus.tabmain.home.model

/**
 * @description：剪切板对象
 */
class ClipBoardBean
