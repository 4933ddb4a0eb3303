package app.tag.link

/**
 * Kind of link a LinkSpan marks.
 */
enum class LinkType { TEL, EMAIL, HTTP, SMS, MMS, GEO }
