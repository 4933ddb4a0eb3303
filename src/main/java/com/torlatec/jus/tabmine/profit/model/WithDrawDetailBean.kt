/*
 * Holds one key-value pair as two read-only, nullable strings.
 */
package com.torlatec.jus.tabmine.profit.model

data class WithDrawDetailBean(
    val value: String?,
    val key: String?
)
