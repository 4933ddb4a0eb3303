// Stand-in for hjq ShapeView (not served by Maven Central): sets a shape text view's text colour.
package com.hjq.shape.builder;

import android.widget.TextView;

public class TextColorBuilder {
    private final TextView view;
    private int color;

    public TextColorBuilder(TextView view) {
        this.view = view;
        this.color = view.getCurrentTextColor();
    }

    public TextColorBuilder setTextColor(int color) {
        this.color = color;
        return this;
    }

    public void intoTextColor() {
        view.setTextColor(color);
    }
}
