/*
 * Holds one message record as nullable string fields; being Serializable, an instance can be
 * written out whole.
 */
package com.torlatec.jus.tabmine.message.model

import java.io.Serializable

data class MessageListBean(
    var messageId:String?,
    var title:String?,
    var content:String?,
    var type:String?,
    var typeName:String?,
    var status:String?,
    var createTime:String?
):Serializable
