// Stand-in for the tyk PullToRefresh library (com.pulltorefresh.tyk.library, not served by any registry): a RecyclerView with pull-down refresh and a load-more footer
package com.pulltorefresh.tyk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pulltorefresh.tyk.library.adapter.MultipleAdapter;
import com.pulltorefresh.tyk.library.listener.OnLoadListener;
import com.pulltorefresh.tyk.library.listener.OnRefreshListener;
import com.pulltorefresh.tyk.library.ptrlib.PtrFrameLayout;

/**
 * Scrolling down to within PRELOAD items of the end calls the OnLoadListener once, while the footer state
 * is "load" (loading()); loadComplete() allows the next call, noMore() and loadFail() stop them.
 * After loadFail() a click on the footer loads again.
 */
public class PtrDefRecyclerView extends FrameLayout {

    private static final int PRELOAD = 4;
    private static final int STATE_LOAD = 0;
    private static final int STATE_NO_MORE = 1;
    private static final int STATE_FAIL = 2;

    private final RecyclerView mRecyclerView;
    private final PtrFrameLayout mPtrFrame;
    private final TextView mFooterView;
    private OnLoadListener mOnLoadListener;
    private int mState = STATE_LOAD;
    private boolean mLoading;

    public PtrDefRecyclerView(Context context) {
        this(context, null);
    }

    public PtrDefRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mPtrFrame = new PtrFrameLayout(context, mRecyclerView);
        addView(mPtrFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setPadding(padding, padding, padding, padding);
        mFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == STATE_FAIL) {
                    loading();
                    startLoad();
                }
            }
        });
        showState();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if ((dy > 0 || recyclerView.canScrollVertically(-1)) && isNearEnd()) {
                    startLoad();
                }
            }
        });
    }

    public void setHeaderView(View header) {
        mPtrFrame.setHeaderView(header);
    }

    public void setPinContent(boolean pinContent) {
        mPtrFrame.setPinContent(pinContent);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(MultipleAdapter adapter) {
        mLoading = false;
        mState = STATE_LOAD;
        showState();
        adapter.setFooterView(mFooterView);
        mRecyclerView.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mPtrFrame.setOnRefreshListener(listener);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public PtrFrameLayout getPtrFrame() {
        return mPtrFrame;
    }

    public void refreshComplete() {
        mPtrFrame.refreshComplete();
    }

    public void loadComplete() {
        mLoading = false;
    }

    /** More may be loaded. */
    public void loading() {
        mState = STATE_LOAD;
        showState();
    }

    public void noMore() {
        mLoading = false;
        mState = STATE_NO_MORE;
        showState();
    }

    public void loadFail() {
        mLoading = false;
        mState = STATE_FAIL;
        showState();
    }

    private void startLoad() {
        if (mState != STATE_LOAD || mLoading || mPtrFrame.isRefreshing() || mOnLoadListener == null) {
            return;
        }
        mLoading = true;
        mOnLoadListener.onLoadListener();
    }

    private boolean isNearEnd() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int last = RecyclerView.NO_POSITION;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            last = Math.max(last, mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(i)));
        }
        return last != RecyclerView.NO_POSITION && last + PRELOAD >= adapter.getItemCount() - 1;
    }

    private void showState() {
        if (mState == STATE_NO_MORE) {
            mFooterView.setText("没有更多了");
        } else if (mState == STATE_FAIL) {
            mFooterView.setText("加载失败，点击重试");
        } else {
            mFooterView.setText("正在加载...");
        }
    }
}
