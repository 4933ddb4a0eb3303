@file:JvmName("CheckableKt")

package com.torlatec.jus.common.model

/**
 * 将一个对象包装为 #CheckableWrapper (理论应该叫装饰器)
 */
fun <T> T.asCheckable(checked: Boolean = false) = CheckableWrapper(this, checked)
