/*
 * Holds selected items and reports select-all only when a non-empty selection reaches count.
 */
package com.torlatec.jus.tabmine.collection.model

data class CollectSelectData(private val count: Int, val select: List<NewCollectionBean>) {

    fun isSelectAll(): Boolean {
        return select.isNotEmpty() && select.size >= count
    }

}
