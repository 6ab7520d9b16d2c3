/*
 * Assigns the three ButterKnife row fields of ProductionPopupBanhaoView by looking each id up
 * under a source view, and clears them again on unbind. The one-argument constructor uses the view
 * itself as the source.
 */
package com.brilavel.yijia.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;

public class ProductionPopupBanhaoView_ViewBinding implements Unbinder {
  private ProductionPopupBanhaoView target;

  @UiThread
  public ProductionPopupBanhaoView_ViewBinding(ProductionPopupBanhaoView target) {
    this(target, target);
  }

  @UiThread
  public ProductionPopupBanhaoView_ViewBinding(ProductionPopupBanhaoView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with that id exists under source or if the view is
    // not a LinearLayout; the quoted text names the field in that error.
    target.ll_content1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'll_content1'", LinearLayout.class);
    target.ll_content2 = Utils.findRequiredViewAsType(source, R.id.ll_content2, "field 'll_content2'", LinearLayout.class);
    target.ll_content3 = Utils.findRequiredViewAsType(source, R.id.ll_content3, "field 'll_content3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductionPopupBanhaoView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content1 = null;
    target.ll_content2 = null;
    target.ll_content3 = null;
  }
}
