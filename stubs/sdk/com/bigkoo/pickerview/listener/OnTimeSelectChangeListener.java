// Stand-in for Android-PickerView (not served by Maven Central): the time after each wheel change.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
