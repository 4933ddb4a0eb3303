package com.torlatec.jus.common.model

/**
 * 最新版本信息；forceUpdate 为 "1" 时强制更新
 */
class AppInfo {
    var forceUpdate: String = ""
    var versionNo: String = ""
    var versionDescription: String = ""
    var downUrl: String? = null
}
