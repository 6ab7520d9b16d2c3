/*
 * Shows a screen from activity_zhan_shi_wei with ButterKnife-injected header views and an sXuanZe
 * image, whose title and right-hand header text are set in initView.
 * ZhanShiWeiActivity_ViewBinding routes clicks on my_FanHui, mNewCreation and sXuanZe to
 * onViewClicked, where the back view closes the activity.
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
 * 描述：展示位兑换
 */
public class ZhanShiWeiActivity extends BaseActivity {

    @BindView(R.id.my_FanHui)
    ImageView myFanHui;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.mNewCreation)
    TextView mNewCreation;
    @BindView(R.id.sXuanZe)
    ImageView sXuanZe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_zhan_shi_wei);
        // Binding needs the layout set first, and initView needs the fields bound, so these three
        // calls keep this order.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        myTitle.setText("展示位兑换");
        mNewCreation.setText("兑换规则");

    }


    @OnClick({R.id.my_FanHui, R.id.mNewCreation, R.id.sXuanZe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_FanHui:
                finish();
                break;
            case R.id.mNewCreation:
                break;
            case R.id.sXuanZe:
                break;
        }
    }
}
