/*
 * Compresses each picked image in turn on the calling thread and reports the result keyed by the
 * URI's string. compress reads only the bounds first, then picks the smallest power-of-two sample
 * that brings the longer side to MAX_SIDE or below. It decodes with that sample and writes a JPEG
 * at QUALITY to a new file in the cache directory.
 */
package core.app.base.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/**
 * Scales each picked image down to at most MAX_SIDE px and stores it as a JPEG in the cache;
 * a source that can't be decoded is handed back uncompressed (null path).
 */
class PictureCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        source.forEach { uri -> call?.onCallback(uri.toString(), compress(context, uri)) }
    }

    private fun compress(context: Context, uri: Uri): String? = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // For a 4000 x 3000 image, 4000 and 2000 exceed 1280 but 1000 does not, so sample is 4 and
        // the decode is about 1000 x 750. Bounds that could not be read are not positive, so
        // sample stays 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        bitmap?.let {
            val out = File(context.cacheDir, "compress_${System.nanoTime()}.jpg")
            FileOutputStream(out).use { stream -> it.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream) }
            out.absolutePath
        }
    } catch (e: Exception) {
        null
    }

    private companion object {
        const val MAX_SIDE = 1280
        const val QUALITY = 80
    }
}
