/*
 * Streams the URL into update.apk in the app's external Downloads folder, replacing any earlier
 * copy, and returns that file. Progress is reported after each buffer of up to 8192 bytes, and
 * only when the server sends a length.
 */
package app.jus.base.common.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * 下载安装包（阻塞，须在子线程调用），进度为 0..100；失败返回 null
 */
object ApkDownloader {
    fun download(context: Context, url: String, onProgress: (Int) -> Unit): File? = try {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            val total = connection.contentLengthLong
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        // Long arithmetic keeps large files from overflowing, e.g. 4096 of 8192
                        // bytes gives 50.
                        if (total > 0) onProgress((done * 100 / total).toInt())
                    }
                }
            }
        } finally {
            connection.disconnect()
        }
        file
    } catch (e: Exception) {
        // Any failure, such as a network error or an HTTP error status thrown from inputStream,
        // yields null.
        null
    }
}
