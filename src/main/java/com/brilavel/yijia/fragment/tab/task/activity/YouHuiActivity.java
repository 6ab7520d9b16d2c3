/*
 * Shows a screen laid out by activity_you_hui, setting its header title and right-hand header text
 * in code after ButterKnife has injected the header views and four LijiBut text views.
 * onViewClicked is the single click handler named for the back view, mNewCreation and the four
 * LijiBut ids; a click on the back view closes the activity.
 */
package com.brilavel.yijia.fragment.tab.task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilavel.yijia.R;
import com.brilavel.yijia.base.BaseActivity;

/**
 * 描述：优惠券
 */
public class YouHuiActivity extends BaseActivity {

    @BindView(R.id.my_FanHui)
    ImageView myFanHui;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.mNewCreation)
    TextView mNewCreation;
    @BindView(R.id.LijiBut1)
    TextView LijiBut1;
    @BindView(R.id.LijiBut2)
    TextView LijiBut2;
    @BindView(R.id.LijiBut3)
    TextView LijiBut3;
    @BindView(R.id.LijiBut4)
    TextView LijiBut4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_you_hui);
        // bind must follow setContentView because it resolves the ids in that layout, and initView
        // relies on the injected fields being set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        myTitle.setText("优惠券");
        mNewCreation.setText("兑换规则");
    }

    @OnClick({R.id.my_FanHui, R.id.mNewCreation, R.id.LijiBut1, R.id.LijiBut2, R.id.LijiBut3, R.id.LijiBut4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_FanHui:
                finish();
                break;
            case R.id.mNewCreation:
                break;
            case R.id.LijiBut1:
                break;
            case R.id.LijiBut2:
                break;
            case R.id.LijiBut3:
                break;
            case R.id.LijiBut4:
                break;
        }
    }
}
