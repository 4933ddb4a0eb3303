/*
 * Full-screen, swipeable image viewer. A static starter packs a URL list, a start index and a
 * download flag into an Intent, and onCreate reads them back. A ViewPager then shows one zoomable
 * page per URL with an "n/total" counter, and page changes keep currentPosition in step with it.
 * The download button loads the current page's URL through Picasso into one shared Target, which
 * writes the bitmap to app storage and registers it with the media store. Tapping a photo or the
 * back button closes the screen, and onDestroy cancels any download still loading.
 */
package com.torlatec.jus.dravora;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torlatec.jus.R;
import com.brabeno.basetools.activity.BaseActivity;
import com.brabeno.basetools.view.photoview.HackyViewPager;
import com.brabeno.basetools.view.photoview.PhotoViewActivityItem;

import com.gyf.immersionbar.ImmersionBar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing OnPageChangeListener lets the activity receive pager events itself; only
 * onPageSelected does any work.
 */
public class PhotoViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Intent extra keys: startWithDownload writes them and onCreate reads them, so both sides must
     * use these same constants.
     */
    public static final String KEY_PHOTO = "photo";
    public static final String KEY_POSITION = "position";
    public static final String KEY_DOWNLOAD = "download";

    private Context context;

    private HackyViewPager viewPager;
    private TextView countText;
    private ImageView downloadButton;
    private ImageView backButton;
    private ImagePagerAdapter adapter;
    private boolean downloadEnabled;

    private List<String> photoUrls;
    private int initialPosition;
    private int currentPosition;
    /**
     * Page views keyed by pager position. Entries are written in instantiateItem and read only by
     * getCurrentItemView; a position that is instantiated again overwrites its entry.
     */
    private Map<Integer, PhotoViewActivityItem> itemViews = new HashMap<>();
    /**
     * Kept in a field because Picasso holds a Target only by weak reference, so a local Target
     * could be collected before the bitmap arrives. Having a single instance also lets onDestroy
     * cancel it by reference.
     */
    private Target downloadCallback = new DownloadCallback();

    /**
     * Opens the viewer with the download button shown.
     */
    public static void start(Context context, ArrayList<String> imagesList, int position) {
        startWithDownload(context, imagesList, position, true);
    }

    /**
     * The list travels as a String ArrayList extra, which is why the parameter is an ArrayList.
     * The position is not range-checked here.
     */
    public static void startWithDownload(Context context, ArrayList<String> imagesList, int position, boolean downloadEnabled) {
        Intent intent = new Intent();
        intent.setClass(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra(KEY_PHOTO, imagesList);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_DOWNLOAD, downloadEnabled);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoview);
        context = this;

        // Extras must be read before initViews, which uses downloadEnabled. A missing download
        // extra defaults to true and a missing position defaults to 0.
        Intent intent = getIntent();
        photoUrls = intent.getStringArrayListExtra(KEY_PHOTO);
        initialPosition = intent.getIntExtra(KEY_POSITION, 0);
        downloadEnabled = intent.getBooleanExtra(KEY_DOWNLOAD, true);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).init();

        // Order matters: setupViewPager uses the views that initViews looks up.
        initViews();
        initListeners();
        setupViewPager();
    }

    private void initViews() {
        viewPager = findViewById(R.id.vPager);
        countText = findViewById(R.id.count);
        downloadButton = findViewById(R.id.xiazai);
        backButton = findViewById(R.id.ab_back);

        // GONE, unlike INVISIBLE, also frees the button's layout space.
        downloadButton.setVisibility(downloadEnabled ? View.VISIBLE : View.GONE);
    }

    private void initListeners() {
        backButton.setOnClickListener(this::onBackClicked);
        // currentPosition is read at click time, so the saved image is whichever page is showing
        // when the button is pressed.
        downloadButton.setOnClickListener(v -> Picasso.get().load(photoUrls.get(currentPosition)).into(downloadCallback));
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void setupViewPager() {
        // With no URLs, no adapter is set and the counter keeps its layout text.
        if (photoUrls == null || photoUrls.size() <= 0) return;

        // The counter is 1-based: initialPosition 2 with 5 photos shows "3/5".
        countText.setText((initialPosition + 1) + "/" + photoUrls.size());
        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // The listener is added after setCurrentItem, so the initial jump never reaches
        // onPageSelected. That is why currentPosition is assigned directly below.
        viewPager.setCurrentItem(initialPosition);
        viewPager.addOnPageChangeListener(this);
        currentPosition = initialPosition;
    }

    private PhotoViewActivityItem getCurrentItemView() {
        return itemViews.get(currentPosition);
    }

    @Override
    public void onDestroy() {
        // Stops a download still in flight, so onBitmapLoaded cannot write files or show toasts
        // after the activity is gone.
        Picasso.get().cancelRequest(downloadCallback);
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Uses the same 1-based format as setupViewPager: selecting page 0 of 4 shows "1/4".
        countText.setText((i + 1) + "/" + photoUrls.size());
        currentPosition = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    // Saves a loaded bitmap to the app's pictures folder and registers it with the media store.
    public class DownloadCallback implements Target {

        @Override
        public void onBitmapFailed(Exception e, Drawable drawable) {
            // Any load failure shows a long toast; nothing retries the load.
            showLongToast("图片下载失败，请检查网络");
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            // A null bitmap does nothing, with no toast.
            if (bitmap != null) {
                // The file name is the current epoch milliseconds, and the file goes in the
                // app-specific external Pictures directory.
                String name = System.currentTimeMillis() + ".jpg";
                File downloadDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);

                try {
                    FileOutputStream outputstream = new FileOutputStream(downloadDir);
                    boolean success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputstream);
                    outputstream.flush();
                    outputstream.close();
                    // insertImage adds the saved file to the shared image collection under the
                    // same name. The broadcast then asks the media scanner to index the file at
                    // its own path.
                    MediaStore.Images.Media.insertImage(getContentResolver(), downloadDir.getPath(), name, null);
                    Uri uri = Uri.fromFile(downloadDir);
                    getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    // The toast reflects only the compress result. An IOException skips every
                    // toast and only prints the stack trace.
                    if (success) {
                        showLongToast("保存图片成功");
                    } else {
                        showLongToast("保存图片失败");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPrepareLoad(Drawable drawable) {

        }
    }

    /**
     * Creates one PhotoViewActivityItem per page on demand, and the view itself serves as the
     * pager's key object.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photoUrls.size();
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoViewActivityItem photoView = new PhotoViewActivityItem(PhotoViewActivity.this.context);
            photoView.setImage(photoUrls.get(position));
            container.addView(photoView, 0);
            // A single tap anywhere on the photo closes the viewer. The long-click listener
            // returns false, so long presses are not consumed.
            photoView.setOnPhotoTapListener(this::onPhotoTap);
            photoView.setOnLongClickListener(view -> false);
            itemViews.put(position, photoView);
            return photoView;
        }

        private void onPhotoTap(View view, float x, float y) {
            PhotoViewActivity.this.finish();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                // Any exception thrown while removing the view is only logged.
                container.removeView((View) object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison is enough because instantiateItem returns the view itself as the
            // key.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page instead of
            // keeping existing ones.
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved, and restoreState ignores what it receives, so pages are
            // rebuilt from photoUrls after the pager's state is restored.
            return null;
        }
    }
}
