/*
 * Hosts three tabbed fragments in a view pager under a fixed title and a back button. onCreate
 * injects the views and copies well, orderNumber and saveBean from the launching intent into
 * public fields. It then creates the fragments, pairs them by index with three tab labels in a
 * WorkLibAdapter, and links the tabs to the pager. The first tab is selected at the end.
 */
package com.brilavel.yijia.activity.curator;

import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.curator.WorkLibAdapter;
import com.brilavel.yijia.api.bean.curatorial.SaveBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.fragment.curator.workLib.AlbumFragment;
import com.brilavel.yijia.fragment.curator.workLib.AllWorkLibFragment;
import com.brilavel.yijia.fragment.curator.workLib.CurtorFragment;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class WorkLibraryActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.abl_worklib_title)
    private AppBarLayout abl_worklib_title;
    @ViewInject(R.id.tl_worklib_title)
    private TabLayout tl_worklib_title;
    @ViewInject(R.id.vp_worklib_content)
    private ViewPager vp_worklib_content;

    private String[] tabs;// Tab标签
    private Fragment[] fragments;// Fragment
    public String well; //哪一幅图
    /**
     * Taken from the intent extra of the same name, and 0 when that extra is absent.
     */
    public int orderNumber; //哪一张图
    /**
     * Read as a Serializable extra and cast; null when the intent carries no saveBean.
     */
    public SaveBean saveBean;//数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_library);
        x.view().inject(this);

        well = getIntent().getStringExtra("well");
        orderNumber = getIntent().getIntExtra("orderNumber", 0);
        saveBean = (SaveBean) getIntent().getSerializableExtra("saveBean");
        initTitle();

        // Must run before the adapter is constructed, because fragments is null until here.
        initViewpager();
        // Labels pair by index with fragments: the first labels CurtorFragment, the second
        // AllWorkLibFragment and the third AlbumFragment.
        tabs = new String[]{"策展库", "我的收藏", "画册库"};
        WorkLibAdapter workLibAdapter = new WorkLibAdapter(getSupportFragmentManager(),
                fragments, tabs);
        vp_worklib_content.setAdapter(workLibAdapter);
        tl_worklib_title.setupWithViewPager(vp_worklib_content);
        tl_worklib_title.setTabMode(TabLayout.MODE_FIXED);
        initBack();

        vp_worklib_content.setCurrentItem(0);
        // Selects the first tab along with the first page, so the screen opens on the first
        // fragment.
        tl_worklib_title.getTabAt(0).select();
    }

    private void initBack() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initTitle() {
        tv_title.setText("收藏图库");
    }

    private void initViewpager() {
        //Fragment初始化
        fragments = new Fragment[]{new CurtorFragment(), new AllWorkLibFragment(),
                new AlbumFragment()};
    }
}
