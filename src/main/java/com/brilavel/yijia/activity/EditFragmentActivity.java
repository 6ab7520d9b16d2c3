/*
 * Behaves exactly like ArbitraryFragmentActivity but answers to its own extra keys, which the
 * parent's onCreate reads through the overridden getters, so intents built for this activity are
 * not confused with those for the parent.
 */
package com.brilavel.yijia.activity;

/**
 * 承载输入类Fragment(认证、补充信息、版权登记…)的Activity，由FragmentUtils.navigateToEdit启动；
 * 在清单中设置了adjustResize
 */
public class EditFragmentActivity extends ArbitraryFragmentActivity {

    public static final String EXTRAS_FRAGMENT_CLASS_NAME = "com.brilavel.yijia.activity.EditFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME";
    public static final String EXTRAS_BUNDLE = "com.brilavel.yijia.activity.EditFragmentActivity.EXTRAS_BUNDLE";

    @Override
    protected String getClassNameExtra() {
        return EXTRAS_FRAGMENT_CLASS_NAME;
    }

    @Override
    protected String getBundleExtra() {
        return EXTRAS_BUNDLE;
    }
}
