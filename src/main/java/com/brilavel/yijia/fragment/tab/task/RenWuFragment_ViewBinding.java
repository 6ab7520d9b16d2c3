/*
 * Finds mRVTask in RenWuFragment's layout and assigns it, failing if that id is missing or not a
 * RecyclerView. unbind clears the field once and throws on a repeated call.
 */
package com.brilavel.yijia.fragment.tab.task;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;

public class RenWuFragment_ViewBinding implements Unbinder {
  private RenWuFragment target;

  @UiThread
  public RenWuFragment_ViewBinding(RenWuFragment target, View source) {
    this.target = target;

    target.mRVTask = Utils.findRequiredViewAsType(source, R.id.mRVTask, "field 'mRVTask'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenWuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVTask = null;
  }
}
