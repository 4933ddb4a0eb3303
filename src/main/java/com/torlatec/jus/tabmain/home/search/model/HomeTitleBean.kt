/*
 * Pairs a platform identifier and name with its Serializable SortBean options.
 */
package com.torlatec.jus.tabmain.home.search.model

import java.io.Serializable

data class HomeTitleBean(
        var platform:String?,
        var platformName:String?,
        var sortList:MutableList<SortBean>
) : Serializable
