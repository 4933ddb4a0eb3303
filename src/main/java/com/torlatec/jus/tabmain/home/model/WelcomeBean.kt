/*
 * Holds one welcome entry's text, image, link and time fields as nullable strings that can be
 * Java-serialized.
 */
package com.torlatec.jus.tabmain.home.model

import java.io.Serializable

/**
 * Equality and copy() cover all ten properties, and the times stay as unparsed strings.
 */
data class WelcomeBean(
    var title: String?,
    var imgUrl: String?,
    var backgroundUrl: String?,
    var linkUrl: String?,
    var linkActivity: String?,
    var subPlateType: String?,
    var appType: String?,
    var useNavBar: String?,
    var startTime: String?,
    var endTime: String?
) : Serializable
