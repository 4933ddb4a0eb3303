/*
 * Carries share data for a link: carousel images, link, short link, invitation code and rebates,
 * each with display text; being Serializable, it can travel in a Bundle.
 */
package com.torlatec.jus.tabmain.home.commodity.model

import java.io.Serializable

data class LinkShare(
    var carouselImg: List<String>,
    var downloadUrlText: String,
    var invitationCode: String,
    var invitationCodeText: String,
    var link: String,
    var linkText: String,
    var platform: String,
    var platformName: String,
    var pwdText: String,
    var rebates: String,
    var rebatesText: String,
    var shortLink: String,
    var titleText: String
): Serializable
