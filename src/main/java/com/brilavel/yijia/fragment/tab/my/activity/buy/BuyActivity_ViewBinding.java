/*
 * Binds BuyActivity's back image, tab strip and pager by id into the activity's fields, and routes
 * taps on the back image to onViewClicked through a debouncing listener. unbind reverses all of
 * it.
 */
package com.brilavel.yijia.fragment.tab.my.activity.buy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;

public class BuyActivity_ViewBinding implements Unbinder {
  private BuyActivity target;

  private View viewMyFanHuiBuy;

  @UiThread
  public BuyActivity_ViewBinding(BuyActivity target) {
    // The window's decor view is the search root, so it covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.MyFanHui_Buy, "field 'MyFanHuiBuy' and method 'onViewClicked'");
    target.MyFanHuiBuy = Utils.castView(view, R.id.MyFanHui_Buy, "field 'MyFanHuiBuy'", ImageView.class);
    // The view is kept so that unbind can later remove its click listener.
    viewMyFanHuiBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabBuy = Utils.findRequiredViewAsType(source, R.id.mTab_Buy, "field 'mTabBuy'", TabLayout.class);
    target.mViewPagerBuy = Utils.findRequiredViewAsType(source, R.id.mViewPager_Buy, "field 'mViewPagerBuy'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyActivity target = this.target;
    // target is cleared below, so a second unbind call always throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MyFanHuiBuy = null;
    target.mTabBuy = null;
    target.mViewPagerBuy = null;

    viewMyFanHuiBuy.setOnClickListener(null);
    viewMyFanHuiBuy = null;
  }
}
