/*
 * Shows a back button over a three-tab pager whose pages are AllBuyFragment, UnBuyFinishFragment
 * and FinishBuyFragment, with labels taken from string resources. onCreate injects the views and
 * then calls initView, which builds the tab arrays before it creates the pager adapter.
 */
package com.brilavel.yijia.activity.my;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.TabForViewPagerAdapter;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.fragment.tab.my.AllBuyFragment;
import com.brilavel.yijia.fragment.tab.my.FinishBuyFragment;
import com.brilavel.yijia.fragment.tab.my.UnBuyFinishFragment;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyBuyActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tl_tab)
    private TabLayout tl_tab;
    @ViewInject(R.id.vp_content)
    private ViewPager vp_content;
    /**
     * Index-aligned with tabs: tabs[i] labels fragments[i].
     */
    private Fragment[] fragments;
    private String[] tabs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bug);
        x.view().inject(this);
        initView();
    }

    private void initView() {
        tv_title.setText(R.string.my_buy);
        iv_back.setOnClickListener(this);
        initTab();
        // initTab must run first, or the adapter would receive null arrays.
        TabForViewPagerAdapter adapter = new TabForViewPagerAdapter(getSupportFragmentManager(),tabs,fragments);
        vp_content.setAdapter(adapter);
        // TabLayout builds its tabs from the pager's current adapter, so setAdapter has to come
        // before this call.
        tl_tab.setupWithViewPager(vp_content);
        // MODE_FIXED gives the three tabs equal width with no horizontal scrolling.
        tl_tab.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initTab() {
        tabs = new String[]{getString(R.string.all),getString(R.string.mweiwancheng_studio),getString(R.string.myiwancheng_studio)};
        fragments = new Fragment[]{new AllBuyFragment(),new UnBuyFinishFragment(),new FinishBuyFragment()};
    }

    @Override
    public void onClick(View v) {
        // Only the back button is routed here; any other id falls through and is ignored.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
