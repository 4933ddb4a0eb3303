package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

class ImageSaver {

    /**
     * Downloads an image from the given URL and writes its bytes into the given output stream.
     *
     * @param url The HTTP/HTTPS URL of the image to download.
     * @param stream The OutputStream to which the image bytes will be written.
     * @return `true` if the download succeeded (HTTP 200) and all bytes were written, `false` otherwise.
     */
    private fun downloadToStream(url: String, stream: OutputStream): Boolean {
        try {
            val imageUrl = URL(url)
            val urlConnection = imageUrl.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.connectTimeout = 5000

            val responseCode = urlConnection.responseCode
            // Any status other than 200, including redirects, yields false without reading the body.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                urlConnection.inputStream.use { inputStream ->
                    val buf = ByteArray(2048)
                    var bytesRead: Int
                    // read returns -1 at end of stream; only the bytesRead bytes of each 2048-byte
                    // chunk are written.
                    while (inputStream.read(buf).also { bytesRead = it } != -1) {
                        stream.write(buf, 0, bytesRead)
                    }
                    // Flushing here ensures buffered bytes reach the MediaStore stream before the
                    // caller closes it.
                    stream.flush()
                }
                return true
            }
            return false
        } catch (e: IOException) {
            return false
        }
    }

    /**
     * Saves the given bitmap to the public Gallery (DCIM/Camera) as a JPEG.
     *
     * The file will be added to the MediaStore; on Android Q (API 29) and above it records a relative path
     * under Environment.DIRECTORY_DCIM and uses the "is_pending" flag while writing.
     *
     * @param context Context used to access the ContentResolver and write the bitmap.
     * @param bitmap Bitmap to save into the gallery.
     * @return `true` if the image was successfully saved and, for API 29+, its pending flag was cleared; `false` if the MediaStore insert or output stream could not be opened.
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
        // The epoch-millisecond timestamp is the file name, so two saves within the same
        // millisecond get the same display name.
        val title = System.currentTimeMillis().toString()
        val relativePath = Environment.DIRECTORY_DCIM + "/Camera"

        val contentValues = ContentValues()
            .apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, title)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                    // While pending, the entry stays hidden from other apps until the flag is
                    // cleared after writing.
                    put(MediaStore.Images.Media.IS_PENDING, true)
                }
            }

        val imageUri = context.contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: return false

        // A null stream returns false but leaves the inserted row behind; the compress result is
        // not checked.
        context.contentResolver.openOutputStream(imageUri)
            ?.use { os ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            } ?: return false

        // Clearing IS_PENDING makes the finished image visible in the gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
            context.contentResolver.update(imageUri, contentValues, null, null)
        }
        return true
    }

    /**
     * Save a bitmap into the device gallery using the platform-appropriate mechanism.
     *
     * If running on Android 10 (API 29) or newer, inserts a new MediaStore entry and writes the bitmap as a JPEG using the ContentResolver; otherwise uses the deprecated MediaStore.Images.Media.insertImage convenience method.
     *
     * @param bitmap The bitmap to save.
     * @return `true` if the bitmap was saved successfully, `false` if the operation failed (for example, the MediaStore entry or output stream could not be created).
     */
    fun saveBitmapCompat(context: Context, bitmap: Bitmap): Boolean {
        // This branch inserts an empty ContentValues, so no name, MIME type or path is set.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            val uri = context.contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: return false
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: return false
            true
        } else {
            // The result of insertImage is ignored, so this branch always reports true.
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap, "title", "desc"
            )
            true
        }
    }

    /**
     * Downloads an image from the given URL and saves it into the device's MediaStore image collection.
     *
     * @param url The HTTP or HTTPS URL of the image to download.
     * @return `true` if the image was successfully downloaded and written to the media store, `false` otherwise.
     */
    fun saveUrlToGallery(context: Context, url: String): Boolean {
        val uri = context.contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            ?: return false
        // The download result is taken once the stream has closed; a failed entry is deleted.
        val isSuccess = context.contentResolver.openOutputStream(uri)
            ?.use { stream ->
                downloadToStream(url, stream)
            } ?: false
        if (!isSuccess) context.contentResolver.delete(uri, null, null)
        return isSuccess
    }

    /**
     * Downloads an image from the given URL and saves it into the device's public gallery (DCIM/Camera).
     *
     * For Android Q (API 29) and above this marks the media entry as pending while the download is in progress
     * and clears the pending flag when the operation completes.
     *
     * @param url The HTTP or HTTPS URL of the image to download.
     * @return `true` if the image was successfully saved to the gallery; `false` otherwise.
     */
    fun saveUrlToGalleryPending(context: Context, url: String): Boolean {
        val title = System.currentTimeMillis().toString()
        val relativePath = Environment.DIRECTORY_DCIM + "/Camera"

        val contentValues = ContentValues()
            .apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, title)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                    put(MediaStore.Images.Media.IS_PENDING, true)
                }
            }

        val imageUri = context.contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: return false

        // The pending flag is cleared only when the download succeeds; a failed entry is deleted.
        val isSuccess = context.contentResolver.openOutputStream(imageUri)
            ?.use { os ->
                downloadToStream(url, os)
            } ?: false
        if (!isSuccess) {
            context.contentResolver.delete(imageUri, null, null)
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
            context.contentResolver.update(imageUri, contentValues, null, null)
        }
        // The stream is closed before the entry is deleted or published.
        return true
    }
}
