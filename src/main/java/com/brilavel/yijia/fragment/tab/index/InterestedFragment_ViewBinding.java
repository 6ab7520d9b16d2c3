package com.brilavel.yijia.fragment.tab.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;

public class InterestedFragment_ViewBinding implements Unbinder {
  private InterestedFragment target;

  @UiThread
  public InterestedFragment_ViewBinding(InterestedFragment target, View source) {
    this.target = target;

    target.mTabInterested = Utils.findRequiredViewAsType(source, R.id.mTab_Interested, "field 'mTabInterested'", TabLayout.class);
    target.mViewPagerInterested = Utils.findRequiredViewAsType(source, R.id.mViewPager_Interested, "field 'mViewPagerInterested'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabInterested = null;
    target.mViewPagerInterested = null;
  }
}
