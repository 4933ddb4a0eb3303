/*
 * Mutable holder for a single non-null integer bind value.
 */
package com.torlatec.jus.tabmain.home.commodity.model

data class PDDQueryBean(var bind: Int)
