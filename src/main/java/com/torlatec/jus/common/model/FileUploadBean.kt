package com.torlatec.jus.common.model

/**
 * 上传结果，fileName 为服务端保存的文件名
 */
class FileUploadBean {
    var fileName: String = ""
}
