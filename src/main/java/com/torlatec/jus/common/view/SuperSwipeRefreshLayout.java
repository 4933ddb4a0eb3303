package com.torlatec.jus.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 首页（旧版）内容的下拉刷新容器；页面未调用其刷新接口，这里只承载内容
 */
public class SuperSwipeRefreshLayout extends FrameLayout {
    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
