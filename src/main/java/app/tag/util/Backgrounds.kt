/*
 * Replaces a view's background with a new GradientDrawable that holds either a solid colour or a
 * left-to-right blend.
 */
package app.tag.util

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Solid background with the given corner radii (x and y per corner).
 */
fun View.setColorBackground(color: Int, radius: FloatArray) {
    background = GradientDrawable().apply {
        setColor(color)
        // Radii run top-left, top-right, bottom-right, bottom-left as x,y pairs, so eight values
        // are needed.
        cornerRadii = radius
    }
}

/**
 * Left-to-right gradient background with the given corner radii.
 */
fun View.setGradientBackground(colors: IntArray, radius: FloatArray) {
    background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
        cornerRadii = radius
    }
}
