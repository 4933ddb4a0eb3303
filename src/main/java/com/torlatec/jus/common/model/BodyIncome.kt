/*
 * Carries one date type string, which must be given at construction.
 */
package com.torlatec.jus.common.model

data class BodyIncome(
    val dateType: String
)
