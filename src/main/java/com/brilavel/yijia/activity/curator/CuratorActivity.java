/*
 * Shows a titled screen with two tabs, each backed by a fragment in a swipe-disabled pager, plus a
 * back button and a create button. onCreate injects the annotated views, stores the activity in
 * instand and then runs initView. initView wires the clicks, builds the tab titles and fragments,
 * and hands them to the pager adapter. The create button checks login, then asks for external
 * storage read and write permissions and opens MadeChooseEndsActivity only when they are granted.
 */
package com.brilavel.yijia.activity.curator;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.TabForViewPagerAdapter;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.fragment.curator.my.MyCuratorFinish;
import com.brilavel.yijia.fragment.curator.my.MyCuratorUnfinish;
import com.brilavel.yijia.utils.NoDoubleClickListener;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.NoScrollViewPager;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CuratorActivity extends BaseActivity{
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.iv_make)
    private ImageView iv_make;
    @ViewInject(R.id.riv_pic)
    private RoundedImageView riv_pic;
    @ViewInject(R.id.tl_tab)
    private TabLayout tl_tab;
    @ViewInject(R.id.vp_view)
    private NoScrollViewPager vp_view;
    /**
     * Tab titles, paired by index with fragments; initTab fills both arrays.
     */
    private String[] tabs;// Tab标签
    private Fragment[] fragments;// Fragment
    /**
     * Points at this activity from onCreate until onDestroy and is used as the context for the
     * permission request.
     */
    public CuratorActivity instand = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curator);
        // Injection must run before initView, because the @ViewInject fields stay null until then.
        x.view().inject(this);
        instand = this;
        initView();


    }

    public void initView() {
        tv_title.setText(R.string.curator);
        initClick();
        // Must run before the adapter is built, because tabs and fragments are null until initTab
        // fills them.
        initTab();
        TabForViewPagerAdapter fm = new TabForViewPagerAdapter(getSupportFragmentManager(),
                tabs,fragments);
        vp_view.setAdapter(fm);
        // Called after setAdapter so the tab layout takes its tabs from the adapter that is
        // already in place.
        tl_tab.setupWithViewPager(vp_view);
        tl_tab.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initClick() {
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        iv_make.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A logged-out user gets a short toast asking them to log in, and no permission
                // request is made.
                if(!UserKeeper.isLogin()) {
                    Toaster.toastShort("您还没有登录，请先登录");
                    return;
                }
                AndPermission.with(instand).runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale(new Rationale<List<String>>() {
                            @Override
                            public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                                // Continues the request straight away instead of showing an
                                // explanation to the user.
                                executor.execute();
                            }
                        })
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Reached only once both storage permissions are granted.
                                Intent intent = new Intent(CuratorActivity.this,MadeChooseEndsActivity.class);
                                startActivity(intent);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Toast telling the user that storage permission is needed before
                                // making a curation.
                                Toaster.toastShort("先开启本地存储权限，才能制作策展哦");
                            }
                        })
                        .start();
            }
        });

    }
    //初始化Tab
    private void initTab() {
        // Index 0 is the finished list and index 1 the unfinished list, matching the fragment
        // order on the next line; changing one array without the other would mislabel the tabs.
        tabs = new String[]{getString(R.string.myiwancheng_studio), getString(R.string.mweiwancheng_studio)};
        fragments = new Fragment[]{new MyCuratorFinish(), new MyCuratorUnfinish()};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instand = null;
    }
}
