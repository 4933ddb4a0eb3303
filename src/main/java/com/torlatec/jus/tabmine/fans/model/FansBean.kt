/*
 * Serializable record for one fan: profile, phone, registration time, fan type and fan counts, all
 * nullable strings.
 */
package com.torlatec.jus.tabmine.fans.model

import java.io.Serializable

data class FansBean(
    var userId : String?,
    var headImg : String?,
    var nickName : String?,
    var phone : String?,
    var registerTime : String?,
    var fansType : String?,
    var fansNum : String?,
    var activeFansNum : String?
):Serializable
