/*
 * Holds five fan and invite counts as nullable, mutable strings rather than numbers.
 */
package com.torlatec.jus.tabmine.fans.model

data class FansDetailBean(
    var myFansCount: String?,
    var directInviteCount: String?,
    var promoteInviteCount: String?,
    var totalInviteCount: String?,
    var effectiveCount: String?
)
