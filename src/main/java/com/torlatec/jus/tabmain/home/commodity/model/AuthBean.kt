/*
 * Holds four URL strings, mobile and plain, each in full and short form.
 */
package com.torlatec.jus.tabmain.home.commodity.model

data class AuthBean (
    var mobileShortUrl: String,
    var mobileUrl: String,
    var shortUrl: String,
    var url: String
)
