/*
 * Serializable sort group holding a title, type, min and max strings, and its nested sort options.
 */
package com.torlatec.jus.tabmain.home.search.model

import java.io.Serializable

data class SortRankListBean(
    var title: String?,
    var sortStr: String?,
    var type: String?,
    var min: String?,
    var max: String?,
    var sortList: List<SortListItemBean>?
) : Serializable
