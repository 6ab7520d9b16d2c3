/*
 * ViewPager that takes its height from the page registered for the current position. onMeasure
 * measures that view with no height limit and passes the result, plus padding, on as an exact
 * height. Registering a view or selecting a page requests a new layout, so the height follows the
 * page.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager inside a ScrollView: takes the height of the current page. Each page
 * registers its view with setObjectForPosition.
 */
public class ViewPagerForScrollView extends ViewPager {
    /**
     * Page views by position; a position with no registered view keeps the normal ViewPager
     * measurement. A later call for the same position replaces the entry, and entries are never
     * removed here.
     */
    private final SparseArray<View> mChildrenViews = new SparseArray<>();

    public ViewPagerForScrollView(Context context) {
        this(context, null);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages can differ in height, so selecting a new page triggers a new measure.
                requestLayout();
            }
        });
    }

    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(getCurrentItem());
        if (child != null) {
            // UNSPECIFIED lets the page report its full content height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A 600 px page with 10 px top and bottom padding makes the pager exactly 620 px tall.
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
