/*
 * Resizes the first child of an activity's content frame to fit above the soft keyboard, and
 * restores its first measured height when the keyboard hides. attach registers a global layout
 * listener that records that height on the first pass, then compares the window's visible frame
 * with the root view height and resizes only when the visible height has changed.
 */
package app.support.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class KeyboardAdjuster {
    private int statusBarHeight;
    private View contentView;
    private int lastHeight;

    private FrameLayout.LayoutParams contentParams;
    private int fullHeight;
    private boolean firstLayout = true;

    private KeyboardAdjuster(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        int id=activity.getResources().getIdentifier("status_bar_height","dimen","android");
        // 获取状态栏高度
        statusBarHeight = activity.getResources().getDimensionPixelSize(id);
        // Requires the content frame to already hold a child, so attach must run after the
        // activity's content view is set.
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (firstLayout) {
                    fullHeight = contentView.getHeight();
                    firstLayout = false;
                }

                adjustLayout();
            }
        });
        contentParams = (FrameLayout.LayoutParams)contentView.getLayoutParams();
    }

    public static void attach(Activity activity) {
        // The instance is not stored; it stays reachable through the listener it registers on the
        // view tree.
        new KeyboardAdjuster(activity);
    }


    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private void adjustLayout() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            // Example: a root of 2000 px with 1200 visible hides 800, above 2000 / 4 = 500, so the
            // child is set to 1200; with 1950 visible only 50 is hidden and the child returns to
            // fullHeight.
            int keyboardHeight = rootHeight - visibleHeight;
            // A hidden area larger than a quarter of the root is taken as the soft keyboard
            if (keyboardHeight > rootHeight / 4) {
                contentParams.height = rootHeight - keyboardHeight;
            } else {
                contentParams.height = fullHeight;
            }
            contentView.requestLayout();
            lastHeight = visibleHeight;
        }

    }
}
