/*
 * Horizontal header row that inflates its own layout and keeps references to the two title texts
 * and the option text. bindData sets both titles from string resources, then either hides the
 * option or shows it with a click handler that forwards to OnOptionClickListener. It can be called
 * again to rebind the row with other texts.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.yijia.R;

/**
 * Section header of the home page: a title, a small second title and an optional
 * option text ("more", "change") on the right.
 */
public class HomeChildTitleView extends LinearLayout {
    private TextView mLeftTitleText;
    private TextView mRightTitleText;
    private TextView mOptionText;

    public HomeChildTitleView(Context context) {
        this(context, null);
    }

    public HomeChildTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout is added inside this view, so the findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.view_home_child_title, this, true);
        mLeftTitleText = findViewById(R.id.left_title_text);
        mRightTitleText = findViewById(R.id.right_title_text);
        mOptionText = findViewById(R.id.option_text);
    }

    /**
     * @param optionRes -1 for no option text
     */
    public void bindData(int leftTitleRes, int rightTitleRes, int optionRes, final OnOptionClickListener listener) {
        mLeftTitleText.setText(leftTitleRes);
        mRightTitleText.setText(rightTitleRes);
        // -1 hides the option and also clears the listener from any earlier call, so the old
        // callback is not kept.
        if (optionRes == -1) {
            mOptionText.setVisibility(View.GONE);
            mOptionText.setOnClickListener(null);
            return;
        }
        mOptionText.setVisibility(View.VISIBLE);
        mOptionText.setText(optionRes);
        // The listener is captured on each call; passing null gives a visible option that does
        // nothing when tapped.
        mOptionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionClick();
                }
            }
        });
    }

    public interface OnOptionClickListener {
        void onOptionClick();
    }
}
