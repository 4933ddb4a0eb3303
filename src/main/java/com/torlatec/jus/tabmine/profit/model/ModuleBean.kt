/*
 * Groups an app flag and name with its nullable list of module items.
 */
package com.torlatec.jus.tabmine.profit.model

data class ModuleBean(
    var appFlag: String?,
    var appName: String?,
    var modules:List<ModuleItemBean>?
)
