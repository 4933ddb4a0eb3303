/*
 * Plain data holder for invite content, two codes, a download URL and a list of picture strings.
 */
package com.torlatec.jus.tabmine.invitfriends.model

data class InviteFriendBean(
    var content: String?,
    var inviteCode: String?,
    var customCode:String?,
    var downLoadUrl: String?,
    var pic: List<String>
)
