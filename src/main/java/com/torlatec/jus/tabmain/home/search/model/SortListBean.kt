/*
 * Describes one sort option by title, key and type, plus nested items; selectType defaults to 0
 * when omitted.
 */
package com.torlatec.jus.tabmain.home.search.model

import java.io.Serializable

data class SortListBean(var title:String?,
                        var sortStr:String?,
                        var type:String?,
                        var selectType:Int = 0,
                        var sortList:MutableList<SortListItemBean>?
): Serializable
