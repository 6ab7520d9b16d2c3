/*
 * Frame view that shows a spinner with loading text, an error text or an empty text, or hides
 * itself, according to the type given to showType, and remembers that type in mType. A tap on the
 * text acts only in the error state: it switches to loading first and then asks the listener to
 * reload, so the caller must later call showType with the outcome. A new view starts hidden.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brilavel.yijia.R;

/**
 * 请求状态View：正在加载、加载失败(点击重试)、数据为空；showType(4)时隐藏
 */
public class LoadingErrorView extends FrameLayout {

    public static final int TYPE_LOADING = 1; // 正在加载
    public static final int TYPE_ERROR = 2;   // 加载失败
    public static final int TYPE_EMPTY = 3;   // 数据为空
    public static final int TYPE_HIDE = 4;    // 隐藏，显示内容

    private ProgressBar mProgressBar;
    private TextView mTextView;
    private int mType;

    private OnReloadClickListener mOnReloadClickListener;

    public LoadingErrorView(Context context) {
        this(context, null);
    }

    public LoadingErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_loading_error, this, true);
        mProgressBar = findViewById(R.id.loading_progress);
        mTextView = findViewById(R.id.loading_error_text);
        mTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in the loading or empty state, or with no listener set, do nothing.
                if (mType == TYPE_ERROR && mOnReloadClickListener != null) {
                    // Switched before the callback, so a second tap during the reload finds
                    // TYPE_LOADING and is ignored.
                    showType(TYPE_LOADING);
                    mOnReloadClickListener.onReloadClick();
                }
            }
        });
        // Hidden at first, so the content shows until a caller asks for another state.
        showType(TYPE_HIDE);
    }

    public void showType(int type) {
        // An unknown number also reaches the default branch and hides the view, while mType still
        // records that number.
        mType = type;
        switch (type) {
            case TYPE_LOADING:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(VISIBLE);
                // The progress bar is made visible again because the error and empty states hide
                // it.
                mTextView.setText(R.string.loading);
                break;
            case TYPE_ERROR:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mTextView.setText(R.string.load_fail_click_reload);
                break;
            case TYPE_EMPTY:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mTextView.setText(R.string.no_data);
                break;
            default:
                // Only the outer view is hidden; the next visible state sets the progress bar's
                // visibility again.
                setVisibility(GONE);
                break;
        }
    }

    public void setOnReloadClickListener(OnReloadClickListener onReloadClickListener) {
        mOnReloadClickListener = onReloadClickListener;
    }

    public interface OnReloadClickListener {
        void onReloadClick();
    }
}
