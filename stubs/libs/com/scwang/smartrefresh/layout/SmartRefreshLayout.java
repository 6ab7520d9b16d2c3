// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by any registry): pull down to refresh, reach the end to load more
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Holds one content view. A drag of TRIGGER_DP or more down while the content is at its top refreshes,
 * up while it is at its end loads more; a RecyclerView scrolled to its last item also loads more.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int TRIGGER_DP = 100;
    private static final float DRAG_RATE = 0.5f;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mRefreshing;
    private boolean mLoading;
    private View mHeaderView;
    private View mFooterView;
    private RecyclerView mScrollWatched;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    private final Runnable mFinishRefresh = new Runnable() {
        @Override
        public void run() {
            mRefreshing = false;
            showState();
        }
    };

    private final Runnable mFinishLoadMore = new Runnable() {
        @Override
        public void run() {
            mLoading = false;
            showState();
        }
    };

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if ((dy > 0 || recyclerView.canScrollVertically(-1)) && isLastItemVisible(recyclerView)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchContentScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchContentScroll();
    }

    /**
     * Only the header's view is used: it is added and then shown or hidden. None of the
     * RefreshHeader callbacks are called here, whereas the library drives the header through its
     * state-change, moving and finish calls.
     */
    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header == null ? null : header.getView();
        if (mHeaderView != null) {
            addView(mHeaderView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        showState();
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footer == null ? null : footer.getView();
        if (mFooterView != null) {
            addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        showState();
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mFinishRefresh);
        if (delayed > 0) {
            postDelayed(mFinishRefresh, delayed);
        } else {
            mFinishRefresh.run();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(mFinishLoadMore);
        if (delayed > 0) {
            postDelayed(mFinishLoadMore, delayed);
        } else {
            mFinishLoadMore.run();
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // Starts the refresh at once, with no animation, whereas the library's autoRefresh first
        // animates the header open and calls the listener after that.
        return startRefresh();
    }

    @Override
    public boolean autoLoadMore() {
        return startLoadMore();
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
        return handled || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled() && (mEnableRefresh || mEnableLoadMore));
    }

    private void trackDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && isEnabled() && !mRefreshing && !mLoading) {
                    View target = findScrollingView();
                    mDragging = (dy > mTouchSlop && mEnableRefresh && (target == null || !target.canScrollVertically(-1)))
                            || (dy < -mTouchSlop && mEnableLoadMore && (target == null || !target.canScrollVertically(1)));
                }
                if (mDragging && getContent() != null) {
                    getContent().setTranslationY(dy * DRAG_RATE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (getContent() != null) {
                        // The content snaps straight back to zero when the finger lifts, even when
                        // a refresh starts. The library instead keeps the content pulled down by
                        // the header's height while refreshing and animates it back on finish.
                        getContent().setTranslationY(0);
                    }
                    float distance = ev.getY() - mDownY;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (distance >= mTriggerDistance) {
                            startRefresh();
                        } else if (distance <= -mTriggerDistance) {
                            startLoadMore();
                        }
                    }
                }
                break;
        }
    }

    private boolean startRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        removeCallbacks(mFinishRefresh);
        mRefreshing = true;
        showState();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh(3000);
        }
        return true;
    }

    private boolean startLoadMore() {
        if (!mEnableLoadMore || mRefreshing || mLoading) {
            return false;
        }
        removeCallbacks(mFinishLoadMore);
        mLoading = true;
        showState();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(2000);
        }
        return true;
    }

    private void showState() {
        if (mHeaderView != null) {
            mHeaderView.setVisibility(mRefreshing ? VISIBLE : GONE);
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(mLoading ? VISIBLE : GONE);
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    /** The content itself, or the first list or scroll view inside it. */
    private View findScrollingView() {
        View content = getContent();
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (content != null) {
            queue.add(content);
        }
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private void watchContentScroll() {
        View target = findScrollingView();
        if (target instanceof RecyclerView && target != mScrollWatched) {
            if (mScrollWatched != null) {
                mScrollWatched.removeOnScrollListener(mScrollListener);
            }
            mScrollWatched = (RecyclerView) target;
            mScrollWatched.addOnScrollListener(mScrollListener);
        }
    }

    private static boolean isLastItemVisible(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int last = RecyclerView.NO_POSITION;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            last = Math.max(last, recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i)));
        }
        return last == adapter.getItemCount() - 1;
    }
}
