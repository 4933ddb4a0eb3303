/*
 * Holds two mutable, non-null flags for login need and native navigation bar display.
 */
package com.torlatec.jus.tabmine.profit.model

data class iOSBean(
    var isNeedLogin: Boolean,
    var showNativeNavigationBar: Boolean
)
