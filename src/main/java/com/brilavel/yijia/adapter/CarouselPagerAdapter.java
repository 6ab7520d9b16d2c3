/*
 * Base pager adapter that holds the item list for carousel pages. Subclasses build each page view
 * in instantiateItem, and that view is also the key object that isViewFromObject matches and
 * destroyItem removes.
 */
package com.brilavel.yijia.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a CarouselPagerView, one per item of the list.
 */
public abstract class CarouselPagerAdapter<T> extends PagerAdapter {
    private List<T> mList = new ArrayList<>();

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        // A null list is replaced by an empty one, so getCount never dereferences null.
        mList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
