package com.torlatec.jus.common.model

/**
 * Every instance carries the app flag "torlatec" unless a caller passes another value; no argument
 * is needed.
 */
data class BodyModule(val appFlag: String = "torlatec")
