/*
 * Bottom-anchored share popup that inflates its layout, hands the activity and share listener to
 * the ThirdShareView inside it, and dims the activity window. The dim is applied in the
 * constructor and undone only by the dismiss listener, so a popup must be shown and dismissed to
 * bring the screen back to full brightness.
 */
package com.brilavel.yijia.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;

public class SharePopupWindow extends PopupWindow {

    private Activity mActivity;


    private ThirdShareView mThirdShareView;

    private ThirdShareView.OnShareClickListener mOnShareClickListener;

    public SharePopupWindow(final Activity activity, ThirdShareView.OnShareClickListener shareClickListener) {
        mActivity = activity;
        mOnShareClickListener = shareClickListener;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_window_share, null);
        ColorDrawable cd = new ColorDrawable();
        // A ColorDrawable built with no color is transparent, so the popup gets a non-null but
        // invisible background.
        setBackgroundDrawable(cd);
        setContentView(contentView);
        setAnimationStyle(R.style.anim_show_popup_window_from_bottom);
        setFocusable(true);
        setTouchable(true);
        // The popup spans the full screen width and has a fixed height of 135dp.
        setWidth(ViewUtils.getScreenWidthPixels());
        setHeight(ViewUtils.dp2Px(135));

        // Setting alpha 0.6 on the activity's window attributes dims everything behind the popup;
        // onDismiss below sets it back to 1.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
        initView(contentView);
    }

    private void initView(View rootView) {
        mThirdShareView = rootView.findViewById(R.id.third_share_view);
        mThirdShareView.bindData(mActivity, mOnShareClickListener);

    }

    public void show(View v) {
        // Gravity.BOTTOM with zero offsets places the popup against the bottom edge of the window
        // that holds v.
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
}
