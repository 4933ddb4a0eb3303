/*
 * Icon resource id plus label, with a nullable status defaulting to false.
 */
package com.torlatec.jus.tabmain.home.model

class Nav(var icon: Int, var text: String, var status: Boolean? = false)
