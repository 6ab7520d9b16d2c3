/*
 * Connects MeiTiDuiHuanActivity to its views: the constructor looks up each bound id under a root
 * view, stores it in the activity's field, and attaches debounced click listeners that forward to
 * onViewClicked. unbind reverses this once, nulling the fields and detaching the listeners, so it
 * must come after construction and run only once.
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

public class MeiTiDuiHuanActivity_ViewBinding implements Unbinder {
  private MeiTiDuiHuanActivity target;

  private View view7f090294;

  private View view7f090236;

  @UiThread
  public MeiTiDuiHuanActivity_ViewBinding(MeiTiDuiHuanActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set;
    // every id is searched for under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeiTiDuiHuanActivity_ViewBinding(final MeiTiDuiHuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.my_FanHui, "field 'myFanHui' and method 'onViewClicked'");
    target.myFanHui = Utils.castView(view, R.id.my_FanHui, "field 'myFanHui'", ImageView.class);
    // The view is kept here so unbind can remove its listener even after the activity's field has
    // been cleared.
    view7f090294 = view;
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
    target.MeiTiJiFenM = Utils.findRequiredViewAsType(source, R.id.MeiTiJiFenM, "field 'MeiTiJiFenM'", TextView.class);
    target.MeiTiXiaoHaoJiFenM = Utils.findRequiredViewAsType(source, R.id.MeiTiXiaoHaoJiFenM, "field 'MeiTiXiaoHaoJiFenM'", TextView.class);
    target.MeiTiButM = Utils.findRequiredViewAsType(source, R.id.MeiTiButM, "field 'MeiTiButM'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeiTiDuiHuanActivity target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFanHui = null;
    target.myTitle = null;
    target.mNewCreation = null;
    target.MeiTiJiFenM = null;
    target.MeiTiXiaoHaoJiFenM = null;
    target.MeiTiButM = null;

    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
  }
}
