/*
 * Shows three child pages in a swipeable pager with a tab strip above it. initView links the tabs
 * to the pager, and initData builds the page titles and fragments and hands them to the pager's
 * adapter.
 */
package com.brilavel.yijia.fragment.tab.index;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.TabForViewPagerAdapter;
import com.brilavel.yijia.fragment.base.BaseFragment;
import com.brilavel.yijia.fragment.tab.index.interested.CuratorFragment;
import com.brilavel.yijia.fragment.tab.index.interested.DerivativesFragment;
import com.brilavel.yijia.fragment.tab.index.interested.Picture_albumFragment;

import org.xutils.x;

public class InterestedFragment extends BaseFragment {
    @BindView(R.id.mTab_Interested)
    TabLayout mTabInterested;
    @BindView(R.id.mViewPager_Interested)
    ViewPager mViewPagerInterested;
    /**
     * Parallel to fragments: the title at index i labels the fragment at index i, so both arrays
     * must keep the same length and order.
     */
    private String[] tabs;
    private Fragment[] fragments;
    Unbinder unbinder;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_index_interested;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        x.view().inject(getActivity());
        // Linking before any adapter exists still works, because TabLayout rebuilds its tabs from
        // the page titles once initData sets the adapter.
        mTabInterested.setupWithViewPager(mViewPagerInterested);
        // Fixed mode shares the width among the three tabs instead of letting them scroll.
        mTabInterested.setTabMode(TabLayout.MODE_FIXED);

    }

    @Override
    protected void initData() {
        super.initData(); //初始化数据
        tabs = new String[]{"精品5幅展", "画册", "衍生品"};
        fragments = new Fragment[]{
                new CuratorFragment(),
                new Picture_albumFragment(),
                new DerivativesFragment()
        };

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        TabForViewPagerAdapter adapter = new TabForViewPagerAdapter(getChildFragmentManager(),tabs,fragments);
        mViewPagerInterested.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //绑定关闭，防止资源泄露
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
