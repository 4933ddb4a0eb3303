/*
 * Pairs a message type code with its display name, and both values are non-null.
 */
package com.torlatec.jus.tabmine.message.model

data class MessageTypeBean(
    var type:String,
    var typeName:String
)
