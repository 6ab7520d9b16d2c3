/*
 * Builds a two-page screen in which a tab bar is linked to a swipeable pager of child fragments.
 * initView inflates the layout, binds the views, creates empty title and fragment lists and links
 * tabs to pager. initData relies on that setup: it fills both lists and installs the adapter.
 * onDestroyView releases the view bindings.
 */
package com.brilavel.yijia.fragment.tab;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.fragment.tab.creation.HottestFragment;
import com.brilavel.yijia.fragment.tab.creation.Latest_Fragment;
import com.brilavel.yijia.fragment.tab.index.interested.adaptes.Interested_Adaptes;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class CreationFragment extends BaseFragment{

    @BindView(R.id.mTab_Creation)
    TabLayout mTabCreation;
    @BindView(R.id.mViewPager_Creation)
    ViewPager mViewPagerCreation;
    Unbinder unbinder;

    List<String> tabs;
    List<Fragment> fragments;

    @Override
    public View initView() {
        View view= View.inflate(activity,R.layout.fragment_main_creation,null);
        unbinder= ButterKnife.bind(this,view);
        x.view().inject(this,view);
        tabs=new ArrayList<>();
        fragments=new ArrayList<>();
        // Linked before any adapter exists, so the tabs come from the adapter's page titles once
        // initData sets it.
        mTabCreation.setupWithViewPager(mViewPagerCreation);

        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Titles and fragments are matched by position, so both lists must keep the same order and
        // length.
        tabs.add("最热");
        tabs.add("最新");
        fragments.add(new HottestFragment());
        fragments.add(new Latest_Fragment());

        // The child fragment manager nests the pages inside this fragment's lifecycle.
        Interested_Adaptes adaptes=new Interested_Adaptes(getChildFragmentManager(),
                tabs,
                fragments
        );
        mViewPagerCreation.setAdapter(adaptes);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
