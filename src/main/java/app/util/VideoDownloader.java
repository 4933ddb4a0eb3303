/*
 * Downloads a video over HTTP with OkHttp and saves it as an mp4 in a mediabox folder under the
 * public DCIM directory, then asks the media scanner to index it. downloadVideo queues the
 * request, and onResponse streams the body through saveVideo to writeVideoToFile. The result goes
 * to the Callback as the saved path or an error message. Both OkHttp callbacks run on its
 * background dispatcher thread, not the main thread.
 */
package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;

public class VideoDownloader {
    /**
     * Created on the first download and reused by every later call.
     */
    private static okhttp3.OkHttpClient client;

    /**
     * A download ends in onSuccess with the absolute file path or onError with a message. UI work
     * inside either method must be posted to the main thread.
     */
    public interface Callback {
        void onSuccess(String path);
        void onError(String errorMessage);
    }

    public static void downloadVideo(Context context, String url, Callback callback) {
        if (client == null) {
            client = new okhttp3.OkHttpClient();
        }

        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .build();

        // enqueue returns at once; the request runs on OkHttp's dispatcher.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // A false isSuccessful() ends the call with onError, and no file is written.
                if (!response.isSuccessful()) {
                    if (callback != null) {
                        callback.onError("Unexpected code " + response);
                    }
                    return;
                }

                // The body is streamed straight to the file, so the whole video is never held in
                // memory.
                okhttp3.ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    InputStream inputStream = responseBody.byteStream();
                    // An IOException from saving is reported through onError.
                    String filePath;
                    try {
                        filePath = saveVideo(context, inputStream);
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(filePath);
                    }
                } else {
                    if (callback != null) {
                        callback.onError("Response body is null");
                    }
                }
            }
        });
    }

    /**
     * Writes any stream, not only a response body, to a new file in the video folder. The stream
     * is read to its end but not closed here.
     */
    public static String saveVideo(Context context, InputStream inputStream) throws IOException {
        return writeVideoToFile(context, inputStream);
    }

    private static String writeVideoToFile(Context context, InputStream inputStream) throws IOException {
        // The folder is created on demand. The mkdirs result is not checked, so a failure shows up
        // as the FileNotFoundException from FileOutputStream below.
        File destinationFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "mediabox");
        if (!destinationFolder.exists()) {
            // 如果文件夹不存在，就创建这个文件夹
            destinationFolder.mkdirs();
        }

        // 视频文件名
        String imageFileName = "video" + System.currentTimeMillis() + ".mp4";

        File file = new File(destinationFolder, imageFileName);

        // Copies 4096 bytes at a time until read returns -1 at the end of the stream.
        byte[] bytes = new byte[4096];
        int read;
        OutputStream outputStream = new FileOutputStream(file);
        while ((read = inputStream.read(bytes)) != -1) {
            outputStream.write(bytes, 0, read);
        }
        outputStream.flush();
        outputStream.close();

        // 插入到媒体（画廊）库中，这样它就会显示在画廊中
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);

        // The returned path is the one given to the scanner, and downloadVideo passes it to
        // onSuccess.
        return file.getAbsolutePath();
    }
}
