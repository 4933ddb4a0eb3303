/*
 * Both fields are nullable and default to empty strings, so an instance can be built with no
 * arguments.
 */
package com.torlatec.jus.common.model

data class BodySetFlag(val filedName: String? = "",
                       val flag: String? = "")
