package com.brabeno.basetools.view.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * One page of the photo viewer: a picture fitted to the page that reports taps with their
 * position as fractions of the view size.
 */
public class PhotoViewActivityItem extends AppCompatImageView {
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private float tapX;
    private float tapY;

    public PhotoViewActivityItem(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImage(String url) {
        Glide.with(this).load(url).into(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        setOnClickListener(v -> listener.onPhotoTap(v, tapX, tapY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        tapX = getWidth() > 0 ? event.getX() / getWidth() : 0f;
        tapY = getHeight() > 0 ? event.getY() / getHeight() : 0f;
        return super.dispatchTouchEvent(event);
    }
}
