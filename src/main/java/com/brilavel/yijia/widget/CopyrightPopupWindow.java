package com.brilavel.yijia.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.model.CopyrightInfo;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

public class CopyrightPopupWindow extends PopupWindow{
    private RoundedImageView mCoverImage;
    private TextView mCopyrightNumText;
    private TextView mRealNameText;
    private TextView mIDNumText;
    private TextView mWorksNameText;
    private TextView mWorksDescText;
    private TextView mWorksTypeText;
    private TextView mCompletedButton;
    private Activity mActivity;


    public CopyrightPopupWindow(final Activity activity, final ProductionInfo info) {
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_window_copyright, null);
        ColorDrawable cd = new ColorDrawable();
        setBackgroundDrawable(cd);
        setContentView(view);
        setAnimationStyle(R.style.anim_show_popup_window_from_bottom);
        setFocusable(true);
        setTouchable(true);
        // The popup is as wide as the screen and 500dp tall.
        setWidth(ViewUtils.getScreenWidthPixels());
        setHeight(ViewUtils.dp2Px(500f));

        // Dimming happens at construction, before show is called, and is undone only by the
        // dismiss listener.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 重置Alpha
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
        initView(view, info);
        initData(info);
    }

    private void initView(View view, final ProductionInfo info) {
        mCoverImage = view.findViewById(R.id.cover_image);
        mCopyrightNumText = view.findViewById(R.id.copyright_num_text);
        mRealNameText = view.findViewById(R.id.real_name_text);
        mIDNumText = view.findViewById(R.id.id_num_text);
        mWorksNameText = view.findViewById(R.id.works_name_text);
        mWorksDescText = view.findViewById(R.id.works_desc_text);
        mWorksTypeText = view.findViewById(R.id.works_type_text);

        mCompletedButton = view.findViewById(R.id.complete_bt);
        // Because info is the caller's object, the flag set here is visible to the caller after
        // the popup closes.
        mCompletedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.setRoc("1");
                dismiss();
            }
        });
    }

    private void initData(ProductionInfo productionInfo) {
        CopyrightInfo copyrightInfo = productionInfo.getCopyRight();
        if(copyrightInfo != null) {
            mRealNameText.setText(copyrightInfo.getCopyrightRealName());
            mIDNumText.setText(copyrightInfo.getCopyrightCard());
        }
        // The cover URL is built by ImageUrlHelper from the work's picture field.
        mCoverImage.setUrl(mActivity, ImageUrlHelper.getImageUrl(productionInfo.getWorksPic()));
        mWorksNameText.setText(productionInfo.getWorksName());
        mWorksDescText.setText(productionInfo.getWorksInspiration());
    }

    /**
     * The popup is centered in the window that holds xPoint; the view only supplies that window.
     */
    public void show(View xPoint) {
        this.showAtLocation(xPoint, Gravity.CENTER, 0, 0);
    }
}
