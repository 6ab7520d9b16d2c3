/*
 * Attaches the activity's layout views to its fields and sends clicks on two of them to its
 * onViewClicked method. The constructor finds each view by id under a root view and fails at once
 * if one is absent or has the wrong type. It keeps the two clickable views in fields of its own so
 * their listeners can be removed later. unbind clears the activity's fields, detaches those
 * listeners and can run only once per binding.
 */
package com.brilavel.yijia.fragment.tab.studio;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Studio_ChuanZuo_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private Studio_ChuanZuo_Activity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's field has
   * been nulled.
   */
  private View myFanHuiView;

  private View mNewCreationView;

  @UiThread
  public Studio_ChuanZuo_Activity_ViewBinding(Studio_ChuanZuo_Activity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Studio_ChuanZuo_Activity_ViewBinding(final Studio_ChuanZuo_Activity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.my_FanHui, "field 'myFanHui' and method 'onViewClicked'");
    target.myFanHui = Utils.castView(view, R.id.my_FanHui, "field 'myFanHui'", ImageView.class);
    myFanHuiView = view;
    // The debouncing wrapper drops a second click that arrives before the first has been handled,
    // so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNewCreation, "field 'mNewCreation' and method 'onViewClicked'");
    target.mNewCreation = Utils.castView(view, R.id.mNewCreation, "field 'mNewCreation'", TextView.class);
    mNewCreationView = view;
    // Both views share one handler, so onViewClicked has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mYRecyclerView = Utils.findRequiredViewAsType(source, R.id.mYRecyclerView, "field 'mYRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.no_Linear = Utils.findRequiredViewAsType(source, R.id.no_Linear, "field 'no_Linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Studio_ChuanZuo_Activity target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFanHui = null;
    target.myTitle = null;
    target.mNewCreation = null;
    target.mYRecyclerView = null;
    target.mSmartRefresh = null;
    target.no_Linear = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    myFanHuiView.setOnClickListener(null);
    myFanHuiView = null;
    mNewCreationView.setOnClickListener(null);
    mNewCreationView = null;
  }
}
