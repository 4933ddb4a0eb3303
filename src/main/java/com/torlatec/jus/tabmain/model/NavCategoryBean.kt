/*
 * Wraps a NavChildDTO as a BaseResponse; uniqueId joins its title and type with an underscore, so
 * a null field appears as "null".
 */
package com.torlatec.jus.tabmain.model

import com.torlatec.jus.tabmain.home.model.HomeDataBean
import lib.core.common.model.BaseResponse
import java.io.Serializable

class NavCategoryBean(
    private val source: HomeDataBean.NavChildDTO,
) : BaseResponse, Serializable {

    fun uniqueId(): String = "${source.title}_${source.type}"

    fun unwrap(): HomeDataBean.NavChildDTO = source
}
