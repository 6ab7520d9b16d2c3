package com.brilavel.yijia.widget.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages lie stacked: the next page waits under the current one, which slides away
 * to uncover it (use with reverse drawing order so the current page is on top).
 */
public class StackTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
        page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
    }
}
