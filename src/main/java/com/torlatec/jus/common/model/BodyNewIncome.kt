/*
 * Holds an income type and a date, both as required strings with no defaults.
 */
package com.torlatec.jus.common.model

data class BodyNewIncome(
    val type: String,
    val date: String
)
