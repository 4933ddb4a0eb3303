/*
 * Pairs a non-null iOSBean with an Android map from string keys to values of any type.
 */
package com.torlatec.jus.tabmine.profit.model

data class ModuleParamsBean(
    var iOS: iOSBean,
    var Android:Map<String,Any>
)
