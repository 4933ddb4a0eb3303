package com.torlatec.jus.common.model

/**
 * 	ids List<Int> AppendParam
 */
data class BodyDelCollection(
        val ids:List<Int>
)
