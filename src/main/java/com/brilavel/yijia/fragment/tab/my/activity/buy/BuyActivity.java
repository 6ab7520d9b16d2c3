/*
 * Shows the purchase record screen as three swipeable pages, all, unfinished and completed, each
 * with a titled tab. onCreate inflates the layout and binds the views, then initView creates the
 * two lists and links the tab strip to the pager. initData fills the tab titles and fragments in
 * matching order, then attaches the adapter. Tapping the back image closes the activity.
 */
package com.brilavel.yijia.fragment.tab.my.activity.buy;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilavel.yijia.R;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.fragment.tab.index.interested.adaptes.Interested_Adaptes;
import com.brilavel.yijia.fragment.tab.my.activity.buy.fragment.All_Fragment;
import com.brilavel.yijia.fragment.tab.my.activity.buy.fragment.Completed_Fragment;
import com.brilavel.yijia.fragment.tab.my.activity.buy.fragment.Unfinished_Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买记录
 */
public class BuyActivity extends BaseActivity {


    @BindView(R.id.MyFanHui_Buy)
    ImageView MyFanHuiBuy;
    @BindView(R.id.mTab_Buy)
    TabLayout mTabBuy;
    @BindView(R.id.mViewPager_Buy)
    ViewPager mViewPagerBuy;
    //定义一个list集合
    List<String> tabs;
    //定义一个List集合
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because mTabBuy and mViewPagerBuy stay null
        // until they are bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tabs = new ArrayList<>();
        fragments = new ArrayList<>();
        // The pager has no adapter yet at this point, so the tab strip fills in its tabs once
        // Adaptes sets one.
        mTabBuy.setupWithViewPager(mViewPagerBuy);
    }

    private void initData() {
        //多表头数据
        tabs.add("全部");
        tabs.add("未完成");
        tabs.add("已完成");

        fragments.add(new All_Fragment());
        fragments.add(new Unfinished_Fragment());
        fragments.add(new Completed_Fragment());
        Adaptes();
    }

    private void Adaptes() {
        // The activity's own fragment manager is passed, so the three fragments live as long as
        // this activity.
        Interested_Adaptes adaptes = new Interested_Adaptes(getSupportFragmentManager(), tabs, fragments);
        mViewPagerBuy.setAdapter(adaptes);
    }

    @OnClick(R.id.MyFanHui_Buy)
    public void onViewClicked(View view) {
        // Only the back image is registered, so this switch has a single case and finishes the
        // activity.
        switch (view.getId()) {
            case R.id.MyFanHui_Buy:
                finish();
                break;
        }
    }
}
