/*
 * Shows a screen with a back view and one action view. Tapping back finishes the activity, and
 * tapping the action view only shows a short toast. Fields are bound right after the layout is
 * inflated.
 */
package com.brilavel.yijia.fragment.tab.studio;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.base.BaseActivity;

public class Studio_YanShengPin_Activity extends BaseActivity {
    @BindView(R.id.mFanHui_studio_YSP)
    ImageView mFanHuiStudioYSP;
    @BindView(R.id.mZhiZuo_But_studio_YSP)
    TextView mZhiZuoButStudioYSP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio__yan_sheng_pin_);
        // Must run after setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mFanHui_studio_YSP, R.id.mZhiZuo_But_studio_YSP})
    public void onViewClicked(View view) {
        // The shared handler picks its action from the id of the view that was tapped.
        switch (view.getId()) {
            case R.id.mFanHui_studio_YSP:
                finish();
                break;
            case R.id.mZhiZuo_But_studio_YSP:
                Toaster.toastShort("去制作");
                break;
        }
    }
}
