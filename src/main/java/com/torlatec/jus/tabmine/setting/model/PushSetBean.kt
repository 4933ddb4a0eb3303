/*
 * Mutable, nullable holder for a notify flag, key, name and sub-name.
 */
package com.torlatec.jus.tabmine.setting.model

data class PushSetBean(
    var notifyFlag: String?,
    var notifyKey: String?,
    var notifyName: String?,
    var subNotifyName: String?
)
