/*
 * Pairs a mutable, nullable title with a nullable status string.
 */
package com.torlatec.jus.tabmine.order.model

data class OrderTitleBean(var title:String?,var status:String?)
