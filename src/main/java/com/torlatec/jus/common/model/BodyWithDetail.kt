/*
 * Carries a single id string as an immutable data-class value.
 */
package com.torlatec.jus.common.model

data class BodyWithDetail(val id: String)
