/*
 * Carries a single code string as an immutable data-class value.
 */
package com.torlatec.jus.common.model

data class BodyTbDict(val code: String)
