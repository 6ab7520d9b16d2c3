/*
 * Shows a two-tab screen whose pager holds the MyAlbumFinish and MyAlbumUnfinish fragments, with
 * tab titles and fragments built in matching order before the adapter is created. A static field
 * holds the live activity from onCreate until onDestroy, and the make-button handler passes it to
 * the permission request as its context. The make button first checks login, then asks for storage
 * read and write permissions, and opens MadeChooseEndsActivity only when they are granted. The
 * back button just finishes the activity.
 */
package com.brilavel.yijia.activity.album;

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
import com.brilavel.yijia.fragment.album.my.MyAlbumFinish;
import com.brilavel.yijia.fragment.album.my.MyAlbumUnfinish;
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

/**
 * 描述：我的收藏展，c册
 */
public class AlbumActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.riv_pic)
    private RoundedImageView riv_pic;
    @ViewInject(R.id.tl_tab)
    private TabLayout tl_tab;
    @ViewInject(R.id.vp_view)
    private NoScrollViewPager vp_view;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.iv_make)
    private ImageView iv_make;
    private String[] tabs;
    private Fragment[] fragments;
    /**
     * Non-null only between onCreate and onDestroy, so code reading it outside that window gets
     * null.
     */
    public static AlbumActivity instand = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // Must run before initView, because every @ViewInject field stays null until injection
        // fills it.
        x.view().inject(this);
        instand = this;
        initView();
    }

    public void initView() {
        tv_title.setText(R.string.album);
        initClick();
        //初始化tab和页卡
        initTab();

        // tabs and fragments are filled by initTab just above; building the adapter before that
        // call would hand it null arrays.
        TabForViewPagerAdapter adapter = new TabForViewPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        vp_view.setAdapter(adapter);
        tl_tab.setupWithViewPager(vp_view);
        // Fixed mode lays the two tabs out with equal widths instead of making the strip
        // scrollable.
        tl_tab.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initClick() {
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AlbumActivity.this.finish();
            }
        });

        iv_make.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //检查是否已经登陆
                if (!UserKeeper.isLogin()) {
                    Toaster.toastShort("您还没有登录，请先登录");
                    return;
                }
                //检查权限
                AndPermission.with(AlbumActivity.instand).runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale(new Rationale<List<String>>() {
                            // The rationale step resumes the request at once, so the system dialog
                            // appears without any explanation being shown first.
                            @Override
                            public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
                                //直接授权
                                executor.execute();
                            }
                        })
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                //进入选择画作数量
                                Intent intent = new Intent(AlbumActivity.this, MadeChooseEndsActivity.class);
                                // Reached only when both storage permissions are granted.
                                startActivity(intent);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Any denial ends here with a toast, and no screen is opened.
                                Toaster.toastShort("先开启本地存储权限，才能制作策展哦");
                            }
                        })
                        .start();
            }
        });
    }

    /**
     * 初始化tab和页卡
     */
    private void initTab() {
        // Index 0 of tabs titles index 0 of fragments, so the two arrays must keep the same order
        // and length.
        tabs = new String[]{getString(R.string.myiwancheng_studio), getString(R.string.mweiwancheng_studio)};
        fragments = new Fragment[]{new MyAlbumFinish(), new MyAlbumUnfinish()};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field stops it from keeping a destroyed activity reachable.
        instand = null;
    }
}
