/*
 * Looks up the tab strip and pager views inside the fragment's root view, stores them on the
 * fragment's fields, and clears those fields again on unbind. The constructor must run before the
 * fields are used, and unbind is allowed once per binding object.
 */
package com.brilavel.yijia.fragment.tab.index;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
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
    // A second unbind throws rather than passing silently, because the target reference was
    // already dropped by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabInterested = null;
    target.mViewPagerInterested = null;
  }
}
