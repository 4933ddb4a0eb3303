/*
 * Wraps one avatar string in an immutable value with generated equality.
 */
package com.torlatec.jus.common.model

data class BodyUpdateAvatar(val avatar: String)
