/*
 * Groups message, type, URL and auth flag; only tipsCode may be null.
 */
package com.torlatec.jus.tabmine.profit.model

data class WithDrawMoreBean(
    var downloadUrl: String,
    var idAuth: Boolean,
    var msg: String,
    var tipsCode: String?,
    var type: String
)
