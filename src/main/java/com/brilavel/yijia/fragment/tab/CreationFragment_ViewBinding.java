/*
 * Binds the tab layout and view pager of a CreationFragment from its root view and releases them
 * again. The constructor fills both fields at once, and unbind clears them; a second unbind call
 * is rejected.
 */
package com.brilavel.yijia.fragment.tab;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;

public class CreationFragment_ViewBinding implements Unbinder {
  private CreationFragment target;

  @UiThread
  public CreationFragment_ViewBinding(CreationFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the id is absent or the view has another type, and quotes the field
    // name in that error.
    target.mTabCreation = Utils.findRequiredViewAsType(source, R.id.mTab_Creation, "field 'mTabCreation'", TabLayout.class);
    target.mViewPagerCreation = Utils.findRequiredViewAsType(source, R.id.mViewPager_Creation, "field 'mViewPagerCreation'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreationFragment target = this.target;
    // The first call nulls target, so any later call lands here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabCreation = null;
    target.mViewPagerCreation = null;
  }
}
