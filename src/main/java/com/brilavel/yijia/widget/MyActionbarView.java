/*
 * Custom action bar. The layout view_my_actionbar is inflated into this vertical LinearLayout, and
 * the constructor keeps its five child views. configActionbar then fills, shows or hides them from
 * an ActionbarConfig, where a zero id means "not set". Unset images and right text are hidden,
 * while an unset background or title keeps what the view already had. The getters let callers
 * change the title, right text and divider afterwards, and the divider is set only that way.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;

/**
 * 自定义Actionbar：左侧返回图标、标题、右侧图标或文字、底部分割线，由ActionbarConfig配置
 */
public class MyActionbarView extends LinearLayout {

    private TextView mLeftImage;
    private TextView mTitleView;
    private TextView mRightImage;
    private TextView mRightText;
    private View mDivider;

    public MyActionbarView(Context context) {
        this(context, null);
    }

    public MyActionbarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so inflation and view lookup run once,
     * whether the view is built in code or from XML.
     */
    public MyActionbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // With attachToRoot true the layout's views are added under this view, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_my_actionbar, this, true);
        mLeftImage = findViewById(R.id.actionbar_left_image);
        mTitleView = findViewById(R.id.actionbar_title);
        mRightImage = findViewById(R.id.actionbar_right_image);
        mRightText = findViewById(R.id.actionbar_right_text);
        mDivider = findViewById(R.id.actionbar_divider_line);
    }

    /**
     * 按配置显示各部分，config为null时不处理
     */
    public void configActionbar(ActionbarConfig config) {
        if (config == null) {
            return;
        }
        if (config.getBackgroundColor() != 0) {
            setBackgroundColor(ContextCompat.getColor(getContext(), config.getBackgroundColor()));
        }

        if (config.getLeftImageId() != 0) {
            // The icon is drawn as the top compound drawable of a TextView, not set as an image.
            mLeftImage.setCompoundDrawablesWithIntrinsicBounds(0, config.getLeftImageId(), 0, 0);
            mLeftImage.setVisibility(VISIBLE);
            mLeftImage.setOnClickListener(config.getOnLeftClickListener());
        } else {
            mLeftImage.setVisibility(GONE);
        }

        // A title string takes priority over a title resource id. With neither set, the old text
        // stays.
        if (config.getTitle() != null) {
            mTitleView.setText(config.getTitle());
        } else if (config.getTitleId() != 0) {
            mTitleView.setText(config.getTitleId());
        }
        if (config.getTitleTextColorId() != 0) {
            mTitleView.setTextColor(ContextCompat.getColor(getContext(), config.getTitleTextColorId()));
        }

        if (config.getRightImageId() != 0) {
            mRightImage.setCompoundDrawablesWithIntrinsicBounds(0, config.getRightImageId(), 0, 0);
            mRightImage.setVisibility(VISIBLE);
            mRightImage.setOnClickListener(config.getOnRightClickListener());
        } else {
            mRightImage.setVisibility(GONE);
        }

        if (config.getRightTextId() != 0) {
            mRightText.setText(config.getRightTextId());
            mRightText.setVisibility(VISIBLE);
        } else {
            mRightText.setVisibility(GONE);
        }
        // This is outside the if, so the right text gets the right icon's listener whether it is
        // visible or not.
        mRightText.setOnClickListener(config.getOnRightClickListener());
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightText() {
        return mRightText;
    }

    public View getDivider() {
        return mDivider;
    }
}
