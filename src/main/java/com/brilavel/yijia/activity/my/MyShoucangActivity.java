/*
 * Shows a back button over a three-page ViewPager with tabs, holding MyAllWorkLibFragment,
 * MyAlbumFragment and MyCurtorFragment under fixed Chinese labels. onCreate builds the fragment
 * array, then the adapter, then links the tabs, and finally selects the first page. It extends
 * AppCompatActivity directly rather than the BaseActivity used by MyBuyActivity.
 */
package com.brilavel.yijia.activity.my;

import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.curator.WorkLibAdapter;
import com.brilavel.yijia.fragment.tab.my.MyAlbumFragment;
import com.brilavel.yijia.fragment.tab.my.MyAllWorkLibFragment;
import com.brilavel.yijia.fragment.tab.my.MyCurtorFragment;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyShoucangActivity extends AppCompatActivity {
    @ViewInject(R.id.vp_worklib_content)
    private ViewPager vp_worklib_content;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    private Fragment[] fragments;
    @ViewInject(R.id.abl_worklib_title)
    private AppBarLayout abl_worklib_title;
    @ViewInject(R.id.tl_worklib_title)
    private TabLayout tl_worklib_title;
    private String[] tabs;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shoucang);
        x.view().inject(this);
        initTitle();
        // Must run before the adapter below is built, since the adapter receives the fragments
        // array.
        initViewpager();
        // Labels line up by index with the fragments created in initViewpager.
        tabs=new String[]{"我的收藏","画册库","策展库"};
        // WorkLibAdapter takes the fragments before the titles, the reverse of the argument order
        // TabForViewPagerAdapter uses in MyBuyActivity.
        WorkLibAdapter adapter=new WorkLibAdapter(getSupportFragmentManager(),  fragments,tabs);
        vp_worklib_content.setAdapter(adapter);
        // The pager already has its adapter here, so TabLayout can create one tab per page.
        tl_worklib_title.setupWithViewPager(vp_worklib_content);
        tl_worklib_title.setTabMode(TabLayout.MODE_FIXED);
        initBack();
        // Opens on the first page, "我的收藏".
        vp_worklib_content.setCurrentItem(0);
        // getTabAt(0) is non-null only because setupWithViewPager has already created the three
        // tabs.
        tl_worklib_title.getTabAt(0).select();
    }

    private void initBack() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTitle() {
        tv_title.setText("收藏图库");
    }

    private void initViewpager() {
        // Order must match the labels in onCreate: collection, album library, curation library.
        fragments = new Fragment[]{new MyAllWorkLibFragment(),new MyAlbumFragment(),new MyCurtorFragment()};

    }
}
