/*
 * Holds one nullable key-value pair and implements Serializable, so Java serialization can store
 * it.
 */
package com.torlatec.jus.tabmine.fans.model

import java.io.Serializable

data class ServerInfoBean(
        //	服务器key
        var key: String?,
        //	服务器value
        var value: String?) : Serializable
