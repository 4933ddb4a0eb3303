/*
 * Holds a page number and page size as an immutable pair.
 */
package com.torlatec.jus.common.model

data class CommonPage(val pageNum: Int, val pageSize: Int)
