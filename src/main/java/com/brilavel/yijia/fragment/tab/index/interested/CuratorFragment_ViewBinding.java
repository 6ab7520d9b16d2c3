/*
 * Finds the list view and pull-to-refresh container in the fragment's root view, assigns them to
 * the fragment, and nulls them on unbind; the held target reference records whether the binding is
 * still live.
 */
package com.brilavel.yijia.fragment.tab.index.interested;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CuratorFragment_ViewBinding implements Unbinder {
  private CuratorFragment target;

  @UiThread
  public CuratorFragment_ViewBinding(CuratorFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent from the view tree
    // or the view found has another type.
    target.mYRecyclerView = Utils.findRequiredViewAsType(source, R.id.mYRecyclerView, "field 'mYRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CuratorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYRecyclerView = null;
    target.mSmartRefresh = null;
  }
}
