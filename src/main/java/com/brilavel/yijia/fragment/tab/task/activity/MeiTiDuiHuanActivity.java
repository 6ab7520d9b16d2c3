/*
 * Shows a screen from activity_mei_ti_dui_huan whose header title and right-hand header text are
 * set in code after ButterKnife has injected the views. MeiTiDuiHuanActivity_ViewBinding fills the
 * annotated fields and routes clicks on my_FanHui and mNewCreation to onViewClicked, where the
 * back view closes the activity.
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
 * 描述：媒体兑换
 */
public class MeiTiDuiHuanActivity extends BaseActivity {

    @BindView(R.id.my_FanHui)
    ImageView myFanHui;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.mNewCreation)
    TextView mNewCreation;
    @BindView(R.id.MeiTiJiFenM)
    TextView MeiTiJiFenM;
    @BindView(R.id.MeiTiXiaoHaoJiFenM)
    TextView MeiTiXiaoHaoJiFenM;
    @BindView(R.id.MeiTiButM)
    TextView MeiTiButM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // The layout must be set before ButterKnife.bind, which looks up each bound id in it and
       // fails on a missing one; initView then needs the bound fields.
       setContentView(R.layout.activity_mei_ti_dui_huan);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        myTitle.setText("媒体报道");
        mNewCreation.setText("兑换规则");
    }

    @OnClick({R.id.my_FanHui, R.id.mNewCreation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_FanHui:
                finish();
                break;
            case R.id.mNewCreation:
                break;
        }
    }
}
