// Stand-in for the Android-PickerView WheelView (not served by Maven Central): a vertical wheel of text items that scrolls by drag, snaps to the nearest item and reports the selected index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = Collections.emptyList();
    private String label = "";
    private int current;
    private float scroll;
    private float lastY;
    private int visibleCount = 5;
    private float lineSpacing = 2f;
    private int colorOut = 0xFFA8A8A8;
    private static final int COLOR_CENTER = 0xFF2A2A2A;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    /**
     * The library's WheelView has no setItems and takes its items through setAdapter with a
     * WheelAdapter.
     */
    public void setItems(List<String> items) {
        this.items = items;
        setCurrentItem(current);
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setTextSize(float px) {
        paint.setTextSize(px);
        setCurrentItem(current);
        requestLayout();
    }

    public void setTextColorOut(int color) {
        colorOut = color;
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
        setCurrentItem(current);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, items.size() - 1));
        scroll = current * itemHeight();
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (String item : items) {
            width = Math.max(width, paint.measureText(item + label));
        }
        int height = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(resolveSize((int) (width + paint.getTextSize()), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        paint.setColor(COLOR_DIVIDER);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        int middle = Math.round(scroll / h);
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * h - scroll;
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            paint.setColor(i == middle ? COLOR_CENTER : colorOut);
            canvas.drawText(items.get(i) + label, getWidth() / 2f, y + baseline, paint);
        }
    }

    /**
     * Only drag and snap on release are handled; the library's wheel also keeps scrolling after a
     * fling before it settles.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scroll = Math.max(0, Math.min(scroll - (event.getY() - lastY), (items.size() - 1) * itemHeight()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int before = current;
                setCurrentItem(Math.round(scroll / itemHeight()));
                if (current != before && listener != null) {
                    listener.onItemSelected(current);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
