// Stand-in for Android-PickerView (not served by Maven Central): a year/month/day/hour/minute/second wheel picker (years 1900-2100) shown inside its decor view; reports each change as a Date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {
    private static final int START_YEAR = 1900;
    private final View root;
    private final ViewGroup decorView;
    private final WheelView[] wheels;
    private final OnTimeSelectChangeListener changeListener;

    public TimePickerView(View root, ViewGroup decorView, WheelView[] wheels, OnTimeSelectChangeListener changeListener) {
        this.root = root;
        this.decorView = decorView;
        this.wheels = wheels;
        this.changeListener = changeListener;
        int[][] ranges = {{START_YEAR, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            wheels[i].setItems(numbers(ranges[i][0], ranges[i][1]));
            wheels[i].setOnItemSelectedListener(index -> changed());
        }
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int n = from; n <= to; n++) {
            list.add(String.valueOf(n));
        }
        return list;
    }

    private void changed() {
        fitDays();
        if (changeListener != null) {
            changeListener.onTimeSelectChanged(getTime());
        }
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int day = wheels[2].getCurrentItem();
        wheels[2].setItems(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wheels[2].setCurrentItem(day);
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1,
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        return c.getTime();
    }

    public void setDate(Calendar date) {
        wheels[0].setCurrentItem(date.get(Calendar.YEAR) - START_YEAR);
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        fitDays();
        wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
    }

    /**
     * withAnim is ignored and the view is only added, whereas the library's TimePickerView plays
     * its slide-in animation when asked.
     */
    public void show(boolean withAnim) {
        if (root.getParent() == null) {
            decorView.addView(root);
        }
    }
}
