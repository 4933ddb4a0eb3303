/*
 * Records an upload's request code and path; success means url is neither null nor empty.
 */
package com.torlatec.jus.common.model

data class UploadResult(val requestCode: Int, val path: String, val url: String?) {
    
    fun isSuccess(): Boolean = !url.isNullOrEmpty()
}
