package com.brilavel.yijia.adapter.curator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brilavel.yijia.adapter.TabForViewPagerAdapter;

/**
 * Pages of the work library (curator/album/favourite tabs) with their tab titles.
 */
public class WorkLibAdapter extends TabForViewPagerAdapter {

    public WorkLibAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm, titles, fragments);
    }
}
