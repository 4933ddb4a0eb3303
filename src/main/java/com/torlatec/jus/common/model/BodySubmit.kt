/*
 * Extends SourceModel, but the generated equals, hashCode and copy use only these three
 * constructor properties.
 */
package com.torlatec.jus.common.model

data class BodySubmit(
    val content: String,
    val pic: List<String>,
    val contactInformation: String
) : SourceModel()
