/*
 * Declares an empty class with no members, which @Keep keeps from being removed by code shrinking.
 */
package com.torlatec.jus.tabmine.profit.model

import androidx.annotation.Keep

@Keep
class BodyAuthBindList
