// Stand-in for Android-PickerView (not served by Maven Central): builds a time picker from a custom layout holding the wheels year, month, day, hour, min, second inside a container.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerBuilder {
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private final Context context;
    private OnTimeSelectChangeListener changeListener;
    private int layoutRes;
    private CustomListener customListener;
    private boolean[] type = {true, true, true, false, false, false};
    private String[] labels = new String[6];
    private int textSizeSp = 18;
    private Integer textColorOut;
    private int visibleCount = 7;
    private float lineSpacing = 1.6f;
    private ViewGroup decorView;
    private Calendar date;

    /**
     * The stub drops the select listener, so confirming a time reports nothing, unlike the real
     * picker.
     */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setContentTextSize(int sp) {
        textSizeSp = sp;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        textColorOut = color;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        visibleCount = count;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    /**
     * Ignored here, whereas the real builder uses it to decide whether tapping outside dismisses
     * the picker.
     */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerView build() {
        // The stub always inflates layoutRes, so setLayoutRes must come first, whereas the real
        // builder falls back to its own layout when none is set.
        View root = LayoutInflater.from(context).inflate(layoutRes, decorView, false);
        if (customListener != null) {
            customListener.customLayout(root);
        }
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics());
        WheelView[] wheels = new WheelView[6];
        for (int i = 0; i < 6; i++) {
            WheelView w = root.findViewById(WHEEL_IDS[i]);
            w.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            w.setLabel(labels[i]);
            w.setTextSize(px);
            if (textColorOut != null) {
                w.setTextColorOut(textColorOut);
            }
            w.setItemsVisibleCount(visibleCount);
            w.setLineSpacingMultiplier(lineSpacing);
            wheels[i] = w;
        }
        TimePickerView picker = new TimePickerView(root, decorView, wheels, changeListener);
        picker.setDate(date != null ? date : Calendar.getInstance());
        return picker;
    }
}
