/*
 * Row of four login icons whose clicks go to a listener supplied through bindData. The OnClick
 * annotation routes each icon id to onViewClicked, which calls the matching OnLoginClickListener
 * callback. Until bindData is called the listener is null, so clicks do nothing.
 */
package com.brilavel.yijia.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilavel.yijia.R;

public class ThirdLoginView extends FrameLayout implements ICustomView {



    @BindView(R.id.qq_icon)
    ImageView mQqIcon;
    @BindView(R.id.weChat_icon)
    ImageView mWeChatIcon;
    @BindView(R.id.twitter_icon)
    ImageView mTwitterIcon;
    @BindView(R.id.facebook_icon)
    ImageView mFacebookIcon;


    private Activity mActivity;

    public ThirdLoginView(@NonNull Context context) {
        super(context);
        init(context, this);
    }

    public ThirdLoginView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, this);
    }

    public ThirdLoginView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, this);
    }

    /**
     * TargetApi(21) marks this constructor because the four-argument FrameLayout constructor
     * exists only from API 21.
     */
    @TargetApi(21)
    public ThirdLoginView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, this);
    }

    private OnLoginClickListener mOnLoginClickListener;

    @Override
    public int getLayoutRes() {
        return R.layout.view_third_login;
    }

    /**
     * Both references are stored and replace any earlier ones. Passing null as the listener makes
     * the icons no-ops again.
     */
    public void bindData(Activity activity, OnLoginClickListener loginClickListener) {
        mActivity = activity;
        mOnLoginClickListener = loginClickListener;
    }

    /**
     * Each case checks the listener for null before calling it, and an id outside the switch
     * produces no action.
     */
    @OnClick({R.id.qq_icon, R.id.weChat_icon, R.id.twitter_icon, R.id.facebook_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qq_icon:
                if (mOnLoginClickListener != null) {
                    mOnLoginClickListener.onQQClick();
                }
                break;
            case R.id.weChat_icon:
                if (mOnLoginClickListener != null) {
                    mOnLoginClickListener.onWechatClick();
                }
                break;
            case R.id.twitter_icon:
                if (mOnLoginClickListener != null) {
                    mOnLoginClickListener.onTwitterClick();
                }
                break;
            case R.id.facebook_icon:
                if (mOnLoginClickListener != null) {
                    mOnLoginClickListener.onFacebookClick();
                }
                break;
        }
    }


    /**
     * One callback per icon handled in onViewClicked: qq_icon, weChat_icon, twitter_icon and
     * facebook_icon, in that order.
     */
    public interface OnLoginClickListener {

        void onQQClick();

        void onWechatClick();

        void onTwitterClick();

        void onFacebookClick();
    }
}
