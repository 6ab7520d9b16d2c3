/*
 * Serves a fixed array of fragments as pager pages. The page count is the array length, and each
 * position returns the fragment stored at that index.
 */
package com.brilavel.yijia.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Fragment pages without titles.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] mFragments;

    public ViewPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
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
}
