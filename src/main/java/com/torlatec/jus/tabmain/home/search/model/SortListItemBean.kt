/*
 * Serializable holder for one sort option, with a selection flag that defaults to false.
 */
package com.torlatec.jus.tabmain.home.search.model

import java.io.Serializable

data class SortListItemBean(
    var title: String?,
    var sortStr: String?,
    var subType: String?,
    var isSelect: Boolean = false
) : Serializable
