/*
 * Holds one sort entry's title, sort key and sub-type, all nullable.
 */
package com.torlatec.jus.tabmain.home.search.model

import java.io.Serializable

data class SortItemBean (var title:String?,
                         var sortStr:String?,
                         var subType:String?) : Serializable
