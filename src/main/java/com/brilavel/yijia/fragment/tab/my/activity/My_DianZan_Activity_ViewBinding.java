/*
 * Binds the views of My_DianZan_Activity's layout to its fields and sends taps on the back button
 * to onViewClicked. The one-argument constructor looks views up in the window's decor view. unbind
 * clears the fields and the stored click listener, and it can run only once per binding.
 */
package com.brilavel.yijia.fragment.tab.my.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class My_DianZan_Activity_ViewBinding implements Unbinder {
  private My_DianZan_Activity target;

  private View fanHuiView;

  @UiThread
  public My_DianZan_Activity_ViewBinding(My_DianZan_Activity target) {
    // The activity's content view must be set before this runs, or the required lookups below
    // throw because the views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_DianZan_Activity_ViewBinding(final My_DianZan_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_FanHui, "field 'myFanHui' and method 'onViewClicked'");
    target.myFanHui = Utils.castView(view, R.id.my_FanHui, "field 'myFanHui'", ImageView.class);
    // The view is kept here so unbind can still remove its listener after the field on target is
    // nulled.
    fanHuiView = view;
    // Debouncing ignores further taps until its reset runs, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    target.mYRecyclerView = Utils.findRequiredViewAsType(source, R.id.mYRecyclerView, "field 'mYRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_DianZan_Activity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFanHui = null;
    target.myTitle = null;
    target.mYRecyclerView = null;
    target.mSmartRefresh = null;

    fanHuiView.setOnClickListener(null);
    fanHuiView = null;
  }
}
