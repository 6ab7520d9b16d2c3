/*
 * Because both touch hooks return false, the pager never claims a drag, so swipes do not turn
 * pages and touches reach the page's children as usual.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that never swipes: pages change only through setCurrentItem (the index tabs).
 */
public class ViewPagerNoScroll extends ViewPager {
    public ViewPagerNoScroll(Context context) {
        super(context);
    }

    public ViewPagerNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without interception, scrolling and clicks inside a page stay with its children.
        return false;
    }
}
