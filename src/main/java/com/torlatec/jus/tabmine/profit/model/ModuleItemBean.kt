/*
 * Describes one module entry: nullable type, title and image, plus per-platform target and params.
 */
package com.torlatec.jus.tabmine.profit.model

data class ModuleItemBean(
    var type: String?,
    var title: String?,
    var image: String?,
    var target: ModuleTargetBean?,
    var params: ModuleParamsBean?
)
