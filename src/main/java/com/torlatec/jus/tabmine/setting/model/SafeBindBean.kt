/*
 * Mutable, nullable holder pairing a bind value with a platform and its name.
 */
package com.torlatec.jus.tabmine.setting.model

data class SafeBindBean(
    var bind: String?,
    var platform: String?,
    var platformName: String?
)
