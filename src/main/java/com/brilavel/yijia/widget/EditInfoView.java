/*
 * A form row that shows a required-field marker, a title and an editable field, configured by one
 * of two bindData overloads and read or written as plain strings. Each constructor passes the view
 * itself to init. The @BindView fields stay null until ButterKnife binds them, so bindData,
 * getText and setText depend on that binding having happened first.
 */
package com.brilavel.yijia.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.utils.EmojiFilter;

public class EditInfoView extends LinearLayout implements ICustomView {

    @BindView(R.id.is_must_input_icon) TextView mIsMustInputIcon;
    @BindView(R.id.title_text) TextView mTitleText;
    @BindView(R.id.edit_text) EditText mEditText;

    public EditInfoView(Context context) {
        super(context);
        init(context, this);
    }

    public EditInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, this);
    }

    public EditInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_edit_info;
    }

    /**
     * Replaces every input filter with a single LengthFilter, so no EmojiFilter applies here; with
     * maxLength 11, a twelfth typed character is dropped.
     */
    public void bindData(boolean isMustInput, int title, int hint, int inputType, int maxLength) {
        // INVISIBLE rather than GONE keeps the marker's space, so titles line up whether or not a
        // row is required.
        mIsMustInputIcon.setVisibility(isMustInput ? View.VISIBLE : View.INVISIBLE);
        mTitleText.setText(title);
        mEditText.setHint(hint);
        mEditText.setInputType(inputType);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void bindData(boolean isMustInput, int title, int hint, int inputType) {

        // setFilters replaces the whole array, so whichever overload runs last decides the
        // filters; this one leaves emoji filtering but no length limit.
        mEditText.setFilters(new InputFilter[]{new EmojiFilter()});

        mIsMustInputIcon.setVisibility(isMustInput ? View.VISIBLE : View.INVISIBLE);
        mTitleText.setText(title);
        mEditText.setHint(hint);
        mEditText.setInputType(inputType);
    }

    /**
     * An empty field yields "", never null.
     */
    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    @Override
    public void init(Context context, ViewGroup group) {
        ICustomView.super.init(context, group);
    }

    @Override
    public void initView(View view) {
        ICustomView.super.initView(view);
    }
}
