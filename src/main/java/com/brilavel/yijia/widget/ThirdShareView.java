/*
 * Row of four share buttons built through ICustomView.init. initView routes each button's click to
 * this view, and onClick forwards the tap to the matching OnShareClickListener method. bindData
 * stores the listener together with an Activity, and taps are ignored until a listener has been
 * bound.
 */
package com.brilavel.yijia.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilavel.yijia.R;

/**
 * 分享按钮：微信、QQ、Facebook、Twitter
 */
public class ThirdShareView extends FrameLayout implements ICustomView, View.OnClickListener {

    private Activity mActivity;

    private OnShareClickListener mOnShareClickListener;

    public ThirdShareView(@NonNull Context context) {
        super(context);
        // Each constructor calls init itself, so initView runs once, whichever constructor the
        // inflater or a caller uses.
        init(context, this);
    }

    public ThirdShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, this);
    }

    public ThirdShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_third_share;
    }

    @Override
    public void initView(View view) {
        // The view passed in is this view itself, because init inflates with attachToRoot true, so
        // these ids are searched in the whole layout.
        view.findViewById(R.id.share_wechat_text).setOnClickListener(this);
        view.findViewById(R.id.share_qq_text).setOnClickListener(this);
        view.findViewById(R.id.share_facebook_text).setOnClickListener(this);
        view.findViewById(R.id.share_twitter_text).setOnClickListener(this);
    }

    public void bindData(Activity activity, OnShareClickListener shareClickListener) {
        mActivity = activity;
        mOnShareClickListener = shareClickListener;
    }

    @Override
    public void onClick(View view) {
        // Taps before bindData, or after binding null, do nothing.
        if (mOnShareClickListener == null) {
            return;
        }
        // Ids other than the four below are ignored.
        switch (view.getId()) {
            case R.id.share_wechat_text:
                mOnShareClickListener.onWechatShareClick();
                break;
            case R.id.share_qq_text:
                mOnShareClickListener.onQQShareClick();
                break;
            case R.id.share_facebook_text:
                mOnShareClickListener.onFacebookClick();
                break;
            case R.id.share_twitter_text:
                mOnShareClickListener.onTwitterClick();
                break;
        }
    }

    public interface OnShareClickListener {

        void onWechatShareClick();

        void onQQShareClick();

        void onFacebookClick();

        void onTwitterClick();
    }
}
