/*
 * Hosts a single fragment chosen at launch: onCreate reads a class name and an argument Bundle
 * from the intent extras under keys returned by getClassNameExtra and getBundleExtra, instantiates
 * the class through the FragmentManager's factory and places it in fragment_container through
 * FragmentUtils.replaceFragment. On recreation it only looks the restored fragment up again.
 * Subclasses change the extra keys by overriding the two getters. The hosted fragment, kept in
 * mFragment, is offered back presses first and receives activity results that it did not start
 * itself.
 */
package com.brilavel.yijia.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brilavel.yijia.R;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.listener.OnBackListener;
import com.brilavel.yijia.utils.FragmentUtils;

/**
 * 承载任意Fragment的Activity，由FragmentUtils.navigateTo...启动：
 * extras中带Fragment的类名和它的参数Bundle
 */
public class ArbitraryFragmentActivity extends BaseActivity {

    /**
     * Extra keys for this class; subclasses declare their own keys and return them from the
     * overridden getters, so each activity reads only intents built for it.
     */
    public static final String EXTRAS_FRAGMENT_CLASS_NAME = "com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME";
    public static final String EXTRAS_BUNDLE = "com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_BUNDLE";

    /**
     * Null when onCreate finished early for lack of a class name, which is why both callbacks
     * below check it.
     */
    protected Fragment mFragment; // 当前承载的Fragment

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arbitrary_fragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // 重建时Fragment已由FragmentManager恢复
            mFragment = fragmentManager.findFragmentById(R.id.fragment_container);
            return;
        }
        // Read through the overridable getter, so a subclass's own key is used here.
        String className = getIntent().getStringExtra(getClassNameExtra());
        // With no class name there is nothing to show, so the activity closes at once.
        if (className == null) {
            finish();
            return;
        }
        Bundle bundle = getIntent().getBundleExtra(getBundleExtra());
        // A missing Bundle is replaced by an empty one, so replaceFragment always gets a non-null
        // argument Bundle.
        if (bundle == null) bundle = new Bundle();
        mFragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), className);
        FragmentUtils.replaceFragment(R.id.fragment_container, fragmentManager, mFragment, bundle);
    }

    /**
     * extras中Fragment类名的key
     */
    protected String getClassNameExtra() {
        return EXTRAS_FRAGMENT_CLASS_NAME;
    }

    /**
     * extras中Fragment参数的key
     */
    protected String getBundleExtra() {
        return EXTRAS_BUNDLE;
    }

    /**
     * If the fragment implements OnBackListener and returns true, the press is consumed here;
     * otherwise the default handling runs.
     */
    @Override
    public void onBackPressed() {
        // Fragment可拦截返回键(如网页后退)
        if (mFragment instanceof OnBackListener && ((OnBackListener) mFragment).isInterceptBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fragment自己发起的请求(请求码在16位以上)已由FragmentManager分发；
        // 第三方SDK(QQ、Facebook)以Activity发起的请求转给Fragment
        if (mFragment != null && (requestCode & 0xffff0000) == 0) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
