/*
 * Binds the action bar field of a BaseActionbarFragment by looking the view up by id, and
 * tolerates its absence. unbind later nulls both the target and the field.
 */
package com.brilavel.yijia.fragment.base;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;
import com.brilavel.yijia.widget.MyActionbarView;

public class BaseActionbarFragment_ViewBinding implements Unbinder {
  private BaseActionbarFragment target;

  @UiThread
  public BaseActionbarFragment_ViewBinding(BaseActionbarFragment target, View source) {
    this.target = target;

    target.mActionbarView = Utils.findOptionalViewAsType(source, R.id.my_actionbar, "field 'mActionbarView'", MyActionbarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActionbarFragment target = this.target;
    // A second unbind throws here; BaseFragment.onDestroy catches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbarView = null;
  }
}
