package com.torlatec.jus.tabmine.order.model

/**
 * A title and value pair plus an isSelect flag marking whether it is chosen.
 */
data class CodeMgrVoListBean(
    var title: String?,
    var value: String?,
    var isSelect: Boolean
)
