package com.torlatec.jus.common.model

/**
 *json: {"operationType":"01"}
 */
data class BodyCheckVersion(
    val operationType: String ="01"
)
