/*
 * Holds one serializable audit row, with every field a nullable string.
 */
package com.torlatec.jus.tabmine.profit.model

import java.io.Serializable

data class AuditListBean(
    var incomeCommission: String?,
    var month: String?,
    var remark: String?,
    var title: String?
) : Serializable
