/*
 * Pairs a nullable title and value with a list of CodeMgrVoListBean entries.
 */
package com.torlatec.jus.tabmine.order.model

/**
 * Only items is non-null, and it is mutable.
 */
data class OrderPopBean(var title:String?,var value:String?,var items:MutableList<CodeMgrVoListBean>)
