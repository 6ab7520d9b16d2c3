/*
 * Connects HomeFragment's view fields to the views in an inflated layout and later clears them.
 * The constructor looks up each field by resource id inside the source view and checks it against
 * the field's type. unbind nulls the same twelve fields so the fragment no longer holds those
 * views.
 */
package com.brilavel.yijia.fragment.tab.index;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;
import com.brilavel.yijia.widget.CarouselPagerView;
import com.brilavel.yijia.widget.HomeChildTitleView;
import com.brilavel.yijia.widget.LoadingErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and set to null there, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted field description goes into that error message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCarousePagerView = Utils.findRequiredViewAsType(source, R.id.carouse_pager_view, "field 'mCarousePagerView'", CarouselPagerView.class);
    target.mLikeTitleView = Utils.findRequiredViewAsType(source, R.id.like_title_view, "field 'mLikeTitleView'", HomeChildTitleView.class);
    target.tl_like_tab = Utils.findRequiredViewAsType(source, R.id.tl_like_tab, "field 'tl_like_tab'", TabLayout.class);
    target.mLikeRecyclerView = Utils.findRequiredViewAsType(source, R.id.like_recycler_view, "field 'mLikeRecyclerView'", RecyclerView.class);
    target.mHotTitleView = Utils.findRequiredViewAsType(source, R.id.hot_title_view, "field 'mHotTitleView'", HomeChildTitleView.class);
    target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'mHotRecyclerView'", RecyclerView.class);
    target.mNewsTitleView = Utils.findRequiredViewAsType(source, R.id.news_title_view, "field 'mNewsTitleView'", HomeChildTitleView.class);
    target.mNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recycler_view, "field 'mNewsRecyclerView'", RecyclerView.class);
    target.mPeopleTitleView = Utils.findRequiredViewAsType(source, R.id.people_title_view, "field 'mPeopleTitleView'", HomeChildTitleView.class);
    target.mPeopleRecyclerView = Utils.findRequiredViewAsType(source, R.id.people_recycler_view, "field 'mPeopleRecyclerView'", RecyclerView.class);
    target.mLoadingErrorView = Utils.findRequiredViewAsType(source, R.id.loading_error_view, "field 'mLoadingErrorView'", LoadingErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor assigned, one for one.
    target.mSmartRefreshLayout = null;
    target.mCarousePagerView = null;
    target.mLikeTitleView = null;
    target.tl_like_tab = null;
    target.mLikeRecyclerView = null;
    target.mHotTitleView = null;
    target.mHotRecyclerView = null;
    target.mNewsTitleView = null;
    target.mNewsRecyclerView = null;
    target.mPeopleTitleView = null;
    target.mPeopleRecyclerView = null;
    target.mLoadingErrorView = null;
  }
}
