/*
 * Feeds TabForViewPagerAdapter from lists. The constructor copies the tab titles and the fragments
 * into arrays, each kept in its list order, and passes both to the superclass.
 */
package com.brilavel.yijia.fragment.tab.index.interested.adaptes;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brilavel.yijia.adapter.TabForViewPagerAdapter;

import java.util.List;

/**
 * Fragment pages with tab titles, from lists.
 */
public class Interested_Adaptes extends TabForViewPagerAdapter {

    public Interested_Adaptes(FragmentManager fm, List<String> tabs, List<Fragment> fragments) {
        super(fm, tabs.toArray(new String[0]), fragments.toArray(new Fragment[0]));
    }
}
