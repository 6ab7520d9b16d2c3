/*
 * Main screen with five bottom tabs whose fragments are added once and then shown or hidden on
 * each tab change. A static reference to the live instance lets other code call switchToIndex.
 * onCreate adds or reattaches the fragments, hides them all, then selects tab 0 and starts the
 * user fetch.
 */
package com.brilavel.yijia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.fragment.tab.CreationFragment;
import com.brilavel.yijia.fragment.tab.IndexFragment;
import com.brilavel.yijia.fragment.tab.My_Fragment;
import com.brilavel.yijia.fragment.tab.NewTaskFragment;
import com.brilavel.yijia.fragment.tab.StudioFragment;
import com.brilavel.yijia.service.StartupService;
import com.brilavel.yijia.widget.MainTabView;

/**
 * @description 主页：底部五个Tab（首页、创作、工作室、任务、我的），Fragment只添加一次，切换时show/hide
 */
public class MainActivity extends BaseActivity {
    public static MainActivity mainActivity;

    private MainTabView mMainTabView;
    private Fragment[] mFragments;
    /**
     * Starts at -1 so the first selectTab(0) is not treated as already selected, and no hide is
     * attempted.
     */
    private int mCurrentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainActivity = this;
        mMainTabView = findViewById(R.id.main_tab_view);

        FragmentManager fm = getSupportFragmentManager();
        mFragments = new Fragment[5];
        Fragment[] created = {new IndexFragment(), new CreationFragment(), new StudioFragment(),
                new NewTaskFragment(), new My_Fragment()};
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // After the activity is recreated, the FragmentManager still holds fragments tagged
            // tab0 to tab4. Reusing them avoids adding duplicates.
            mFragments[i] = fm.findFragmentByTag("tab" + i);
            if (mFragments[i] == null) {
                mFragments[i] = created[i];
                ft.add(R.id.main_container, mFragments[i], "tab" + i);
            }
            ft.hide(mFragments[i]);
        }
        // The transaction is committed synchronously so selectTab's show below applies to
        // fragments that are already attached.
        ft.commitNow();

        mMainTabView.setOnTabSelectListener(this::selectTab);
        selectTab(0);
        StartupService.startGetUser();
    }

    private void selectTab(int index) {
        // Selecting the current tab does nothing, which avoids an empty transaction.
        if (index == mCurrentTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrentTab >= 0) {
            ft.hide(mFragments[mCurrentTab]);
        }
        ft.show(mFragments[index]).commitNow();
        mCurrentTab = index;
        mMainTabView.setCurrentTab(index);
    }

    /**
     * 任务页H5的跳转：1画廊，2艺术家（首页里的子Tab），3任务
     */
    public void switchToIndex(int index) {
        if (index == 3) {
            selectTab(3);
            return;
        }
        // Indexes 1 and 2 open the home tab and then pass the index to IndexFragment to choose its
        // sub-tab.
        selectTab(0);
        if (IndexFragment.indexFragment != null) {
            IndexFragment.indexFragment.currentItem(index);
        }
    }

    /**
     * 切换语言后重启主页，让新的语言生效
     */
    public static void reStart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Clearing the task rebuilds the activity stack so the new language applies everywhere.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only while it still points to this instance, so a newer
        // MainActivity is not lost when an older one is destroyed.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }
}
