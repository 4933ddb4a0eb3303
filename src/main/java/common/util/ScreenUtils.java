/*
 * Reads sizes from the context's resources: the two screen methods return raw pixels, and
 * getNavBarHeight only repeats getNavHeight.
 */
package common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes; navHeight is the status-bar height in dp that the H5 pages pad their title bar by.
 */
public class ScreenUtils {

    public static int getNavHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // When the platform has no such dimen, the id is 0 and the height is 0.
        int px = id > 0 ? res.getDimensionPixelSize(id) : 0;
        // Pixels are divided by density and rounded: 72 px at density 3.0 gives 24, and 63 px at
        // 2.625 gives 24.
        return Math.round(px / res.getDisplayMetrics().density);
    }

    public static int getNavBarHeight(Context context) {
        return getNavHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
