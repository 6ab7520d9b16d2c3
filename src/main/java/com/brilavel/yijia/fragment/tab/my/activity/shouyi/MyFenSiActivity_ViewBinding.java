/*
 * Connects MyFenSiActivity's fields to views found by id under a root view, and unbind later
 * breaks those links. The constructor looks up the back image, title text, recycler view and
 * refresh layout, casts each one to its field type, and gives the back image a debounced click
 * that calls the activity's onViewClicked. unbind clears every field and removes the click
 * listener. It works once per binding object.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi;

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

public class MyFenSiActivity_ViewBinding implements Unbinder {
  private MyFenSiActivity target;

  /**
   * Kept so unbind can still reach the back view to detach its listener after the activity's own
   * field has been set to null.
   */
  private View myFanHuiView;

  @UiThread
  public MyFenSiActivity_ViewBinding(MyFenSiActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFenSiActivity_ViewBinding(final MyFenSiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the tree, and the description string becomes part of that
    // error message.
    view = Utils.findRequiredView(source, R.id.my_FanHui, "field 'myFanHui' and method 'onViewClicked'");
    target.myFanHui = Utils.castView(view, R.id.my_FanHui, "field 'myFanHui'", ImageView.class);
    myFanHuiView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", TextView.class);
    target.mYRecyclerView = Utils.findRequiredViewAsType(source, R.id.mYRecyclerView, "field 'mYRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFenSiActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFanHui = null;
    target.myTitle = null;
    target.mYRecyclerView = null;
    target.mSmartRefresh = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    myFanHuiView.setOnClickListener(null);
    myFanHuiView = null;
  }
}
