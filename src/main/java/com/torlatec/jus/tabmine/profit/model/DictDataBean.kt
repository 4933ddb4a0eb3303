/*
 * Pairs a dictionary label and value with a mutable isCheck selection flag, which is false by
 * default.
 */
package com.torlatec.jus.tabmine.profit.model

data class DictDataBean(
    var dictLabel: String,
    var dictValue: String,
    var isCheck: Boolean = false
)
