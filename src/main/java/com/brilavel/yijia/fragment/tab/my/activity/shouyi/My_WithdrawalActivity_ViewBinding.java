/*
 * Binds the withdrawal screen's views into My_WithdrawalActivity's fields. The back icon, the
 * All_T_x text and the mTiXianBut view each get a debouncing listener that forwards to
 * onViewClicked. That method therefore receives all three taps and must branch on view ID. The
 * EditText and the two other text views are bound without listeners. unbind nulls all six fields,
 * then detaches the three stored click views, and throws if the bindings were already cleared.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;

public class My_WithdrawalActivity_ViewBinding implements Unbinder {
  private My_WithdrawalActivity target;

  /**
   * Each of these three fields holds a clickable view so that unbind can remove its listener.
   */
  private View view2131296285;

  private View view2131296257;

  private View view2131296842;

  @UiThread
  public My_WithdrawalActivity_ViewBinding(My_WithdrawalActivity target) {
    // Searching the decor view requires the activity's layout to be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_WithdrawalActivity_ViewBinding(final My_WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.MyFanHui_Withdrawl, "field 'MyFanHuiWithdrawl' and method 'onViewClicked'");
    target.MyFanHuiWithdrawl = Utils.castView(view, R.id.MyFanHui_Withdrawl, "field 'MyFanHuiWithdrawl'", ImageView.class);
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an EditText, so the layout must declare Tv_1 as an EditText or a subclass of it, or
    // this cast check throws.
    target.Tv1 = Utils.findRequiredViewAsType(source, R.id.Tv_1, "field 'Tv1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.All_T_x, "field 'AllTX' and method 'onViewClicked'");
    target.AllTX = Utils.castView(view, R.id.All_T_x, "field 'AllTX'", TextView.class);
    view2131296257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.T2 = Utils.findRequiredViewAsType(source, R.id.T2, "field 'T2'", TextView.class);
    target.WeiXinHao = Utils.findRequiredViewAsType(source, R.id.WeiXinHao, "field 'WeiXinHao'", TextView.class);
    // mTiXianBut shares the debounce, so a tap on it right after another debounced tap is ignored.
    view = Utils.findRequiredView(source, R.id.mTiXianBut, "field 'mTiXianBut' and method 'onViewClicked'");
    target.mTiXianBut = Utils.castView(view, R.id.mTiXianBut, "field 'mTiXianBut'", TextView.class);
    view2131296842 = view;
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
    My_WithdrawalActivity target = this.target;
    // After the first unbind the target is null, and a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MyFanHuiWithdrawl = null;
    target.Tv1 = null;
    target.AllTX = null;
    target.T2 = null;
    target.WeiXinHao = null;
    target.mTiXianBut = null;

    // Listeners are removed after the fields are nulled; each view reference is then dropped too.
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131296257.setOnClickListener(null);
    view2131296257 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
  }
}
