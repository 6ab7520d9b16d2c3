/*
 * Wires ZhanShiWeiActivity to its layout: the constructor finds each id under a root view, assigns
 * the activity's fields, and gives my_FanHui, mNewCreation and sXuanZe debounced click listeners
 * that all call onViewClicked. unbind undoes that one time, clearing the four fields and the three
 * stored views' listeners.
 */
package com.brilavel.yijia.fragment.tab.task.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;

public class ZhanShiWeiActivity_ViewBinding implements Unbinder {
  private ZhanShiWeiActivity target;

  private View view7f090294;

  private View view7f090236;

  private View view7f09038a;

  @UiThread
  public ZhanShiWeiActivity_ViewBinding(ZhanShiWeiActivity target) {
    // The decor view is the search root, so this constructor only works once the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhanShiWeiActivity_ViewBinding(final ZhanShiWeiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_FanHui, "field 'myFanHui' and method 'onViewClicked'");
    target.myFanHui = Utils.castView(view, R.id.my_FanHui, "field 'myFanHui'", ImageView.class);
    view7f090294 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the reset it
    // posts after each handled click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNewCreation, "field 'mNewCreation' and method 'onViewClicked'");
    target.mNewCreation = Utils.castView(view, R.id.mNewCreation, "field 'mNewCreation'", TextView.class);
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sXuanZe, "field 'sXuanZe' and method 'onViewClicked'");
    target.sXuanZe = Utils.castView(view, R.id.sXuanZe, "field 'sXuanZe'", ImageView.class);
    // Stored apart from the activity's field so unbind can still detach this listener after
    // clearing sXuanZe.
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhanShiWeiActivity target = this.target;
    // target doubles as the still-bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFanHui = null;
    target.myTitle = null;
    target.mNewCreation = null;
    target.sXuanZe = null;

    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
  }
}
