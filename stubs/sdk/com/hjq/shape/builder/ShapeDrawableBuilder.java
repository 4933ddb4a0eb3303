// Stand-in for hjq ShapeView (not served by Maven Central): builds a view's background shape (rectangle/oval, corner radii, solid or left-to-right gradient fill, stroke, pressed/selected/disabled fills) from its shape_* XML attributes and setSolidColor.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.R;

public class ShapeDrawableBuilder {
    private final View view;
    private final int shape;
    private final float[] radii;
    private int solidColor;
    private final Integer pressedColor;
    private final Integer selectedColor;
    private final Integer disabledColor;
    private int[] gradient;
    private final int strokeColor;
    private final int strokeWidth;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        // Any shape_type other than 1 becomes a rectangle here, while the library also draws line
        // and ring shapes.
        shape = a.getInt(R.styleable.ShapeView_shape_type, 0) == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE;
        float r = a.getDimension(R.styleable.ShapeView_shape_radius, 0);
        float tl = a.getDimension(R.styleable.ShapeView_shape_topLeftRadius, r);
        float tr = a.getDimension(R.styleable.ShapeView_shape_topRightRadius, r);
        float br = a.getDimension(R.styleable.ShapeView_shape_bottomRightRadius, r);
        float bl = a.getDimension(R.styleable.ShapeView_shape_bottomLeftRadius, r);
        radii = new float[]{tl, tl, tr, tr, br, br, bl, bl};
        solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0);
        pressedColor = color(a, R.styleable.ShapeView_shape_solidPressedColor);
        selectedColor = color(a, R.styleable.ShapeView_shape_solidSelectedColor);
        disabledColor = color(a, R.styleable.ShapeView_shape_solidDisabledColor);
        if (a.hasValue(R.styleable.ShapeView_shape_startColor) && a.hasValue(R.styleable.ShapeView_shape_endColor)) {
            gradient = new int[]{a.getColor(R.styleable.ShapeView_shape_startColor, 0),
                    a.getColor(R.styleable.ShapeView_shape_endColor, 0)};
        }
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
        boolean styled = a.getIndexCount() > 0;
        a.recycle();
        if (styled) {
            intoBackground();
        }
    }

    private static Integer color(TypedArray a, int index) {
        return a.hasValue(index) ? a.getColor(index, 0) : null;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        gradient = null;
        return this;
    }

    public void intoBackground() {
        Drawable normal = shape(solidColor, gradient);
        if (pressedColor == null && selectedColor == null && disabledColor == null) {
            view.setBackground(normal);
            return;
        }
        StateListDrawable states = new StateListDrawable();
        if (disabledColor != null) {
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(disabledColor, null));
        }
        if (pressedColor != null) {
            states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor, null));
        }
        if (selectedColor != null) {
            states.addState(new int[]{android.R.attr.state_selected}, shape(selectedColor, null));
        }
        states.addState(new int[0], normal);
        view.setBackground(states);
    }

    private GradientDrawable shape(int fill, int[] colors) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        d.setCornerRadii(radii);
        if (colors != null) {
            // Gradients always run left to right here; the library lets the gradient direction be
            // set by attribute.
            d.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            d.setColors(colors);
        } else {
            d.setColor(fill);
        }
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, strokeColor);
        }
        return d;
    }
}
