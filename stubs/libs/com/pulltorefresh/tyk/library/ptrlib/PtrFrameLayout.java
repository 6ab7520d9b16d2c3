// Stand-in for the tyk PullToRefresh library (com.pulltorefresh.tyk.library, not served by any registry): the pull-to-refresh frame around the content
package com.pulltorefresh.tyk.library.ptrlib;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pulltorefresh.tyk.library.listener.OnRefreshListener;

/**
 * Holds the header and one content view. Dragging down TRIGGER_DP or more while the content is at its top
 * (and the frame is enabled) shows the header and refreshes until refreshComplete().
 */
public class PtrFrameLayout extends FrameLayout {

    private static final int TRIGGER_DP = 100;
    private static final float DRAG_RATE = 0.5f;

    private final View mContent;
    private View mHeaderView;
    private boolean mPinContent;
    private boolean mRefreshing;
    private OnRefreshListener mOnRefreshListener;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    public PtrFrameLayout(Context context, View content) {
        super(context);
        mContent = content;
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DP * getResources().getDisplayMetrics().density;
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        if (header != null) {
            header.setVisibility(mRefreshing ? VISIBLE : GONE);
            addView(header, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
    }

    /** true: the content stays in place while the header is pulled; false: it follows the finger. */
    public void setPinContent(boolean pinContent) {
        mPinContent = pinContent;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void refreshComplete() {
        mRefreshing = false;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
    }

    /** Watches every event (children cannot keep it from us); once a drag starts the children get a cancel. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean wasDragging = mDragging;
        trackDrag(ev);
        if (mDragging && !wasDragging) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        if (mDragging || wasDragging) {
            return true;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        return handled || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled());
    }

    private void trackDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && isEnabled() && !mRefreshing && dy > mTouchSlop && !mContent.canScrollVertically(-1)) {
                    mDragging = true;
                    if (mHeaderView != null) {
                        mHeaderView.setVisibility(VISIBLE);
                    }
                }
                if (mDragging && !mPinContent) {
                    mContent.setTranslationY(Math.max(0, dy) * DRAG_RATE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    mContent.setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - mDownY >= mTriggerDistance) {
                        mRefreshing = true;
                        if (mOnRefreshListener != null) {
                            mOnRefreshListener.onRefreshListener();
                        }
                    } else {
                        refreshComplete();
                    }
                }
                break;
        }
    }
}
