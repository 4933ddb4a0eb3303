package app.lib.core.util

import android.util.Log

/**
 * Forwards to android.util.Log: log writes at debug level, and e writes at error level with an
 * optional throwable.
 */
object LogUtils {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String, throwable: Throwable?) {
        Log.e(tag, msg, throwable)
    }
}
