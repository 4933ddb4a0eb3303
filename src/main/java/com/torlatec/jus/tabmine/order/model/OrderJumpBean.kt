package com.torlatec.jus.tabmine.order.model

/**
 * Carries one nullable flag, jumpDetail, which may be true, false or absent.
 */
data class OrderJumpBean(
    var jumpDetail: Boolean?
)
