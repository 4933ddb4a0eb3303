/*
 * Bundles five required strings, the amount included as text, into one immutable value.
 */
package com.torlatec.jus.common.model

data class BodyWithDraw(
    val userId: String,
    val tradeAmt: String,
    val targetAccountId: String,
    val withdrawType: String,
    val tipsCode: String,
)
