/*
 * Finds the recycler view and refresh layout of a Latest_Fragment in its view tree, assigns them
 * to the fragment's fields, and clears them again on unbind.
 */
package com.brilavel.yijia.fragment.tab.creation;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 最新
 */

public class Latest_Fragment_ViewBinding implements Unbinder {
  private Latest_Fragment target;

  @UiThread
  public Latest_Fragment_ViewBinding(Latest_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mYRecyclerView = Utils.findRequiredViewAsType(source, R.id.mYRecyclerView, "field 'mYRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Latest_Fragment target = this.target;
    // A second unbind throws, because the first one nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYRecyclerView = null;
    target.mSmartRefresh = null;
  }
}
