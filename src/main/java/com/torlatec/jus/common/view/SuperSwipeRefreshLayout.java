package com.torlatec.jus.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 首页内容的下拉刷新容器
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {
    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
