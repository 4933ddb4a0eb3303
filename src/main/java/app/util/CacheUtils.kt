package app.util

import android.app.Activity
import java.io.File

/**
 * 清除应用缓存：内部与外部 cache 目录下的全部文件
 */
object CacheUtils {
    @JvmStatic
    fun clearCache(activity: Activity) {
        listOfNotNull(activity.cacheDir, activity.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach(File::deleteRecursively)
        }
    }
}
