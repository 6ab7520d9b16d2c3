/*
 * Serves fixed fragment pages from one array and their tab titles from a parallel array, matched
 * by index.
 */
package com.brilavel.yijia.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Fragment pages with tab titles (for TabLayout.setupWithViewPager).
 */
public class TabForViewPagerAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;
    private final Fragment[] mFragments;

    public TabForViewPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array must be at least as long as the fragments array, because getCount
        // counts fragments and an index past the titles throws ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
