/*
 * Wraps a single required taskType string.
 */
package com.torlatec.jus.common.model

data class BodyTask(val taskType: String)
