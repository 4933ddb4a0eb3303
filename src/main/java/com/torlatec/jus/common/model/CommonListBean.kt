package com.torlatec.jus.common.model

/**
 * 分页列表数据
 */
class CommonListBean<T> {
    var rows: MutableList<T> = mutableListOf()
    var total: Int = 0
    var isHasNext: Boolean = false
    var searchId: String? = null

    companion object {
        private val EMPTY = CommonListBean<Any>()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> empty(): CommonListBean<T> = EMPTY as CommonListBean<T>
    }
}
