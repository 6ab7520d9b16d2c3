/*
 * Looks up the views the activity's layout must contain, stores them in the activity's fields, and
 * wires two of them to forward clicks to the activity's onViewClicked. The one-argument
 * constructor searches the window's decor view. Calling unbind clears those fields and click
 * listeners, and calling it again throws.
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

public class My_FenXiang_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  private My_FenXiang_Activity target;

  /**
   * Kept so unbind can detach the click listener after the activity's fields are cleared.
   */
  private View fanHuiView;

  private View titleView;

  @UiThread
  public My_FenXiang_Activity_ViewBinding(My_FenXiang_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_FenXiang_Activity_ViewBinding(final My_FenXiang_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the message string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.my_FanHui, "field 'myFanHui' and method 'onViewClicked'");
    target.myFanHui = Utils.castView(view, R.id.my_FanHui, "field 'myFanHui'", ImageView.class);
    fanHuiView = view;
    // Both clickable views forward to the same onViewClicked, which receives the tapped view to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_title, "field 'myTitle' and method 'onViewClicked'");
    target.myTitle = Utils.castView(view, R.id.my_title, "field 'myTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewCreation = Utils.findRequiredViewAsType(source, R.id.mNewCreation, "field 'mNewCreation'", TextView.class);
    target.mYRecyclerView = Utils.findRequiredViewAsType(source, R.id.mYRecyclerView, "field 'mYRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_FenXiang_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFanHui = null;
    target.myTitle = null;
    target.mNewCreation = null;
    target.mYRecyclerView = null;
    target.mSmartRefresh = null;

    fanHuiView.setOnClickListener(null);
    fanHuiView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
