/*
 * Shows a screen whose title comes from the launching intent and responds to taps on four views.
 * The back view closes the activity, and each of the other three shows its own fixed short toast.
 * onCreate inflates the layout, binds the fields and then reads the title, in that order.
 */
package com.brilavel.yijia.fragment.tab.studio;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.base.BaseActivity;

public class Studio_HuaCe_Activity extends BaseActivity {
    @BindView(R.id.mFanHui_studio)
    ImageView mFanHuiStudio;
    @BindView(R.id.mTitle_studio)
    TextView mTitlestudio;
    @BindView(R.id.mNo_studio)
    TextView mNoStudio;
    @BindView(R.id.mYes_studio)
    TextView mYesStudio;
    @BindView(R.id.mZhiZuo_But_studio)
    TextView mZhiZuoButStudio;
    @BindView(R.id.mRecyclerView_studio)
    RecyclerView mRecyclerViewStudio;
    /**
     * Holds a string resource id, not the title text itself.
     */
    private int title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio__hua_ce_);
        // Binding must follow setContentView because it searches the inflated layout, and
        // GetIntent must follow binding because it writes to mTitlestudio.
        ButterKnife.bind(this);
        GetIntent();
    }

    //获取标题
    private void GetIntent() {
        // Falls back to 0 when the extra is absent; setText(int) treats the value as a string
        // resource id, so callers need to pass a valid one.
        title = getIntent().getIntExtra("title", 0);
        mTitlestudio.setText(title);
    }

    @OnClick({R.id.mFanHui_studio, R.id.mNo_studio, R.id.mYes_studio, R.id.mZhiZuo_But_studio})
    public void onViewClicked(View view) {
        // One method serves all four views, so the branch is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.mFanHui_studio:
                finish();
                break;
            case R.id.mNo_studio:
                Toaster.toastShort("没有数据2");
                break;
            case R.id.mYes_studio:
                Toaster.toastShort("没有数据1");
                break;
            case R.id.mZhiZuo_But_studio:
                Toaster.toastShort("没有数据3");
                break;
        }
    }
}
