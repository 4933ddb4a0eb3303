/*
 * Pairs a page number with a CommonListBean result and reports whether it loaded and whether more
 * rows remain.
 */
package com.torlatec.jus.common.model

data class CommonPagedDataset<T>(val page: Int, val data: CommonListBean<T>) {
    
    /**
     * Returns null whenever isSuccess fails, so only good loads yield a page.
     */
    fun availablePage(): Int? = if (isSuccess()) page else null
    
    fun hasNextPage(size: Int): Boolean = size < data.total
    
    fun list(): MutableList<T> = data.rows ?: mutableListOf()
    
    fun isSuccess(): Boolean = data != CommonListBean.empty<T>() && data.total != null && data.rows != null
}
