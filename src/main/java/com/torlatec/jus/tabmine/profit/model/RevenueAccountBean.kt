/*
 * Groups AuditListBean entries into two mutable lists and is Serializable.
 */
package com.torlatec.jus.tabmine.profit.model

import java.io.Serializable

data class RevenueAccountBean(
    var auditList: MutableList<AuditListBean>,
    var unAuditList: MutableList<AuditListBean>
):Serializable
