/*
 * Holds one non-null target string for iOS and one for Android.
 */
package com.torlatec.jus.tabmine.profit.model

data class ModuleTargetBean(
    var iOS: String,
    var Android: String
)
