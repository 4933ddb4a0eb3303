/*
 * Groups a mutable list of track items under one non-null date-time string.
 */
package com.torlatec.jus.tabmine.tracks.model

data class TracksBean(
    var dateTime: String,
    var list: MutableList<TracksItemBean>
)
