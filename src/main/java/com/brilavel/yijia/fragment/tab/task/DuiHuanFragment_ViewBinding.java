/*
 * Connects DuiHuanFragment's fields to the views in its inflated layout and routes clicks on its
 * three buttons to onViewClicked. The constructor looks up each id in the source view and fails if
 * one is missing or has the wrong type. It keeps the button views so unbind can detach their
 * listeners. unbind clears the fragment's fields and those listeners, and it may be called only
 * once.
 */
package com.brilavel.yijia.fragment.tab.task;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;

public class DuiHuanFragment_ViewBinding implements Unbinder {
  private DuiHuanFragment target;

  /**
   * This and the next two fields keep the clickable views because the fragment's own fields are
   * nulled in unbind before the listeners are removed.
   */
  private View zhanShiButView;

  private View meiTiButView;

  private View youHuiButView;

  @UiThread
  public DuiHuanFragment_ViewBinding(final DuiHuanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The string
    // argument names the field in that error message.
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    // The button views are found once, then cast, stored and given a listener, which is why view
    // is reused for all three.
    view = Utils.findRequiredView(source, R.id.sZhanshiBut, "field 'sZhanshiBut' and method 'onViewClicked'");
    target.sZhanshiBut = Utils.castView(view, R.id.sZhanshiBut, "field 'sZhanshiBut'", TextView.class);
    zhanShiButView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the clicked view
    // to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text55 = Utils.findRequiredViewAsType(source, R.id.text55, "field 'text55'", TextView.class);
    target.text66 = Utils.findRequiredViewAsType(source, R.id.text66, "field 'text66'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sMeiTiBut, "field 'sMeiTiBut' and method 'onViewClicked'");
    target.sMeiTiBut = Utils.castView(view, R.id.sMeiTiBut, "field 'sMeiTiBut'", TextView.class);
    meiTiButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text555 = Utils.findRequiredViewAsType(source, R.id.text555, "field 'text555'", TextView.class);
    target.text666 = Utils.findRequiredViewAsType(source, R.id.text666, "field 'text666'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sYouHuiBut, "field 'sYouHuiBut' and method 'onViewClicked'");
    target.sYouHuiBut = Utils.castView(view, R.id.sYouHuiBut, "field 'sYouHuiBut'", TextView.class);
    youHuiButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DuiHuanFragment target = this.target;
    // target is nulled before any field is cleared, so a repeated call fails here instead of
    // touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text5 = null;
    target.text6 = null;
    target.sZhanshiBut = null;
    target.text55 = null;
    target.text66 = null;
    target.sMeiTiBut = null;
    target.text555 = null;
    target.text666 = null;
    target.sYouHuiBut = null;

    // Removing each listener drops the reference that the anonymous listener holds to the fragment
    // through target.
    zhanShiButView.setOnClickListener(null);
    zhanShiButView = null;
    meiTiButView.setOnClickListener(null);
    meiTiButView = null;
    youHuiButView.setOnClickListener(null);
    youHuiButView = null;
  }
}
