// Stand-in for Android-PickerView (not served by Maven Central): a bottom dialog with cancel, title, confirm and one wheel of options; confirm reports the chosen index.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final WheelView wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, float lineSpacing) {
        wheel = new WheelView(context);
        wheel.setLineSpacingMultiplier(lineSpacing);
        TextView cancel = text(context, "取消", 0xFF057DFF);
        TextView titleView = text(context, title, Color.BLACK);
        TextView submit = text(context, "确定", 0xFF057DFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.addView(bar);
        box.addView(wheel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
            dialog.dismiss();
        });
    }

    private static TextView text(Context context, String s, int color) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(16);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    /**
     * Items are shown through String.valueOf only; the library shows getPickerViewText() for items
     * that implement IPickerViewData.
     */
    public void setPicker(List<T> options) {
        List<String> items = new ArrayList<>();
        for (T o : options) {
            items.add(String.valueOf(o));
        }
        wheel.setItems(items);
    }

    public void show() {
        dialog.show();
    }
}
