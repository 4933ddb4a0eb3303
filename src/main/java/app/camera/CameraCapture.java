package app.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handles onActivityResult and startCapture for the camera.
 * <p>
 * After taking a picture you will receive a Callback onCaptured
 */
public class CameraCapture {

  /**
   * Takes a photo with the camera app into a cache file and reports its path once the media
   * scanner is done with it.
   */
  private final Activity activity;
  private final PathCallback callback;
  private final CaptureHandler captureHandler;

  // 在onActivityResult中根据requestCode进行区分
  private int requestCode = DEFAULT_REQUEST_CODE;

  /**
   * 默认的请求code
   */
  public static final int DEFAULT_REQUEST_CODE = 2343;

  private final ExecutorService executor;
  private final String authority;
  private Uri photoUri;

  public CameraCapture(Activity activity, PathCallback callback) {
    this.activity = activity;
    this.callback = callback;
    this.captureHandler = new CaptureHandler() {
      @Override
      public void scanMedia(Uri path, PathCallback callback) {
        // A null photoUri passes an empty path to the scanner instead of failing here.
        MediaScannerConnection.scanFile(activity, new String[]{path != null ? path.getPath() : ""}, null,
          (filePath, uri) -> onMediaScanned(activity, callback, filePath,uri));
      }
      private void onMediaScanned(Activity activity, PathCallback callback, String filePath, Uri uri) {
        // The scan ends on another thread; the callback runs on the UI thread and only while the
        // Activity is not finishing.
        if (!activity.isFinishing()) {
              activity.runOnUiThread(() -> notifyCallback(callback, filePath));
          }
      }
      private void notifyCallback(PathCallback callback, String filePath) {
              callback.onCaptured(getRequestCode(CameraCapture.this), filePath);
      }
      // 本地文件转换为共享文件：content://
      @Override
      public Uri toContentUri(String authority, File file) {
        return FileProvider.getUriForFile(activity, authority, file);
      }
    };
    // Must match the authority of the FileProvider declared for this package, or getUriForFile
    // throws.
    this.authority = activity.getPackageName() + ".luckProvider";
    // Results are handled one at a time, in order, off the main thread.
    executor = Executors.newSingleThreadExecutor();
  }

  /**
   * Interface definition for a callback to be invoked after a picture is taken
   */
  public interface PathCallback {
    /**
     * Invoked after a picture is taken and its file has been scanned into the media library.
     *
     * @param requestCode The request code passed when startCapture was called
     * @param fileUri     Where the file was written to disk
     */
    void onCaptured(int requestCode, String fileUri);
  }

  /**
   * Scans captured media and converts files to shareable Uris
   */
  public interface CaptureHandler {
    /**
     * 媒体库扫描
     */
    void scanMedia(Uri path, PathCallback callback);

    /**
     * 本地文件转换为共享文件
     */
    Uri toContentUri(String authority, File file);
  }

  private File createTempFile(String s) {
    String tempFileName = UUID.randomUUID().toString();
    File outputDir = activity.getCacheDir(); // context being the Activity pointer
    try {
      outputDir.mkdirs();
      return File.createTempFile(tempFileName, s, outputDir);
    } catch (IOException e) {
      // An IOException from creating the file surfaces as an unchecked exception from
      // startCapture.
      throw new RuntimeException(e);
    }
  }

  private File createImageFile() {
    return createTempFile(".png");
  }

  private File createVideoFile() {
    return createTempFile(".mp4");
  }

  private void grantUriToHandlers(Intent intent, Uri uri) {
    PackageManager packageManager = activity.getPackageManager();
    List<ResolveInfo> handlers;

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      handlers = queryCaptureHandlers(packageManager, intent);
    } else {
      handlers = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    // The camera app gets read and write access to the content Uri so it can write the photo
    // there.
    for (ResolveInfo handler : handlers) {
      activity.grantUriPermission(handler.activityInfo.packageName, uri,
        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
  }

  private void handleCaptureResult(int resultCode) {
    if(resultCode == Activity.RESULT_OK){
      // 手机拍照
      Uri path = photoUri;
      captureHandler.scanMedia(path, callback);
    }
  }
  private void dispatchResult(int resultCode) {
    handleCaptureResult(resultCode);
  }

  @SuppressLint("WrongConstant")
  @SuppressWarnings("deprecation")
  private static List<ResolveInfo> queryCaptureHandlers(PackageManager packageManager, Intent intent) {
    return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
  }

  /**
   * Starts a new camera intent for an image
   */
  public void startDefaultCapture() {
    startCapture(DEFAULT_REQUEST_CODE);
  }

  /**
   * Starts a new camera activity with a custom request code
   *
   * @param requestCode requestCode
   */
  public void startCapture(int requestCode) {
    this.requestCode = requestCode;
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    File file = createImageFile();
    // The file: Uri is kept for scanning; the camera gets the content: Uri made from the same
    // file.
    photoUri = Uri.parse("file:" + file.getAbsolutePath());
    Uri uri = captureHandler.toContentUri(authority,file);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    grantUriToHandlers(intent, uri);
    try {
      activity.startActivityForResult(intent, requestCode);
    } catch (ActivityNotFoundException e) {
      try {
        // When no camera app is found, the empty temp file is removed and no callback follows.
        file.delete();
      } catch (SecurityException ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Pass in the results from an Activity#onActivityResult
   */
  public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
    // Returns true only for the code from the last startCapture; a cancelled capture still returns
    // true but gives no callback.
    if (requestCode == this.requestCode) {
      executor.execute(() -> dispatchResult(resultCode));
      return true;
    }
    return false;
  }

  /**
   * 返回请求码
   */
  public static int getRequestCode(CameraCapture cameraCapture) {
    return cameraCapture.requestCode;
  }
}
