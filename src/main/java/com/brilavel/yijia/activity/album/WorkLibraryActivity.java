/*
 * Work library screen with three swipeable pages under a fixed tab bar. onCreate reads the
 * "position" and "picCount" extras, builds the fragments, then pairs them by index with the tab
 * titles through WorkLibAdapter. The ViewPager is linked to the TabLayout, and page 0 is selected
 * at the end.
 */
package com.brilavel.yijia.activity.album;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.curator.WorkLibAdapter;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.fragment.album.workLib.AlbumFragment;
import com.brilavel.yijia.fragment.album.workLib.AllWorkLibFragment;
import com.brilavel.yijia.fragment.album.workLib.CurtorFragment;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * desc: 作品库页：
 */
public class WorkLibraryActivity extends BaseActivity{
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tl_worklib_title)
    private TabLayout tl_worklib_title;//tab标题
    @ViewInject(R.id.vp_worklib_content)
    private ViewPager vp_worklib_content;//显示选框
    private Fragment[] fragments;//fragment集合
    private String[] tabs;//title集合
    public int position;
    public int picCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_library2);
        x.view().inject(this);
        // Both extras default to 0 when absent and are kept in public fields; nothing else in this
        // class reads them.
        position = getIntent().getIntExtra("position", 0);
        picCount = getIntent().getIntExtra("picCount", 0);
        initTitle();
        // This must run before the adapter is built a few lines below, because it fills the
        // fragments array that the adapter receives.
        initViewpager();//fragment
        // Titles pair by index with the fragments: album library with AlbumFragment, my favorites
        // with AllWorkLibFragment, curation library with CurtorFragment. Reordering one array
        // without the other mismatches labels and pages.
        tabs = new String[]{"画册库", "我的收藏", "策展库"};//tab标题
        WorkLibAdapter adapter = new WorkLibAdapter(getSupportFragmentManager(), fragments, tabs);//adapter
        vp_worklib_content.setAdapter(adapter);//viewpager设置adapter
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // already be set at this point.
        tl_worklib_title.setupWithViewPager(vp_worklib_content);//标题关联viewpager
        // MODE_FIXED shares the bar width equally among the three tabs instead of letting it
        // scroll.
        tl_worklib_title.setTabMode(TabLayout.MODE_FIXED);// 设置均分放置
        initBack();//返回
        vp_worklib_content.setCurrentItem(0);//选择标题
        // Selecting the tab as well as the page keeps the indicator on the first tab.
        tl_worklib_title.getTabAt(0).select();//默认选择
    }

    /**
     * 返回
     */
    private void initBack() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    /**
     * 标题
     */
    private void initTitle() {
        tv_title.setText("收藏图库");
    }

    /**
     * viewpager
     */
    private void initViewpager() {
        // Array order fixes the page index of each fragment and must stay in step with tabs.
        fragments = new Fragment[]{new AlbumFragment(),new AllWorkLibFragment(),  new CurtorFragment()};//3个fragment分类
    }
}
