/*
 * Mutable holder pairing a nullable link with a nullable shortLink string.
 */
package com.torlatec.jus.tabmain.home.commodity.model

data class LinkShareBean(var link: String?, var shortLink: String?)
