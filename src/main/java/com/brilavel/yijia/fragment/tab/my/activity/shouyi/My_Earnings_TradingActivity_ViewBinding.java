/*
 * Binds the earnings screen's layout views to the fields of My_Earnings_TradingActivity and sends
 * taps on nine of them to its onViewClicked. The constructor looks up each view under the given
 * root and checks its type. For clickable views it also attaches a debouncing listener and keeps
 * the view in a private field. The other ten views only fill display fields. unbind reverses this:
 * it nulls every bound field on the activity, then detaches and drops the stored click views, so
 * it must run after the constructor and only once.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;

/**
 * Holds the activity reference plus one field per clickable view, so that unbind can reach the
 * same views later without looking them up again.
 */
public class My_Earnings_TradingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private My_Earnings_TradingActivity target;

  /**
   * Each view field below is written only by the constructor and read only by unbind, where its
   * listener is removed.
   */
  private View view2131296287;

  private View view2131296290;

  private View view2131296293;

  private View view2131296281;

  private View view2131296280;

  private View view2131296292;

  private View view2131296288;

  private View view2131296282;

  private View view2131296291;

  @UiThread
  public My_Earnings_TradingActivity_ViewBinding(My_Earnings_TradingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_Earnings_TradingActivity_ViewBinding(final My_Earnings_TradingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from the root; the quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.MyFanHui_trading, "field 'MyFanHuiTrading' and method 'onViewClicked'");
    // castView checks the found view against ImageView. A layout that declares a different widget
    // type for this ID fails here rather than at first use.
    target.MyFanHuiTrading = Utils.castView(view, R.id.MyFanHui_trading, "field 'MyFanHuiTrading'", ImageView.class);
    view2131296287 = view;
    // The debouncing listener ignores a click while a previous debounced click has not yet been
    // re-enabled by its posted main-thread callback, so a rapid double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the tapped view, so onViewClicked must tell
        // them apart by view ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyTrading, "field 'MyTrading' and method 'onViewClicked'");
    target.MyTrading = Utils.castView(view, R.id.MyTrading, "field 'MyTrading'", TextView.class);
    view2131296290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyYuanZuo_trading, "field 'MyYuanZuoTrading' and method 'onViewClicked'");
    target.MyYuanZuoTrading = Utils.castView(view, R.id.MyYuanZuo_trading, "field 'MyYuanZuoTrading'", LinearLayout.class);
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyBanShang_trading, "field 'MyBanShangTrading' and method 'onViewClicked'");
    target.MyBanShangTrading = Utils.castView(view, R.id.MyBanShang_trading, "field 'MyBanShangTrading'", LinearLayout.class);
    view2131296281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyBanQuan_trading, "field 'MyBanQuanTrading' and method 'onViewClicked'");
    target.MyBanQuanTrading = Utils.castView(view, R.id.MyBanQuan_trading, "field 'MyBanQuanTrading'", LinearLayout.class);
    view2131296280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyYanShengPin_trading, "field 'MyYanShengPinTrading' and method 'onViewClicked'");
    target.MyYanShengPinTrading = Utils.castView(view, R.id.MyYanShengPin_trading, "field 'MyYanShengPinTrading'", LinearLayout.class);
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyHuaCeFX_trading, "field 'MyHuaCeFXTrading' and method 'onViewClicked'");
    target.MyHuaCeFXTrading = Utils.castView(view, R.id.MyHuaCeFX_trading, "field 'MyHuaCeFXTrading'", LinearLayout.class);
    view2131296288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyCeZhanFX_trading, "field 'MyCeZhanFXTrading' and method 'onViewClicked'");
    target.MyCeZhanFXTrading = Utils.castView(view, R.id.MyCeZhanFX_trading, "field 'MyCeZhanFXTrading'", LinearLayout.class);
    view2131296282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyYanShengFX_trading, "field 'MyYanShengFXTrading' and method 'onViewClicked'");
    target.MyYanShengFXTrading = Utils.castView(view, R.id.MyYanShengFX_trading, "field 'MyYanShengFXTrading'", LinearLayout.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ten views get no listener, so no reference is kept for unbind beyond the activity's
    // own field.
    target.MyZongShouRuTrading = Utils.findRequiredViewAsType(source, R.id.MyZongShouRu_trading, "field 'MyZongShouRuTrading'", TextView.class);
    target.myKeTiXianJinE = Utils.findRequiredViewAsType(source, R.id.myKeTiXianJinE, "field 'myKeTiXianJinE'", TextView.class);
    target.myYiTiXianJinE = Utils.findRequiredViewAsType(source, R.id.myYiTiXianJinE, "field 'myYiTiXianJinE'", TextView.class);
    target.myYuanZuoShouYi = Utils.findRequiredViewAsType(source, R.id.myYuanZuoShouYi, "field 'myYuanZuoShouYi'", TextView.class);
    target.myBanShangShouYi = Utils.findRequiredViewAsType(source, R.id.myBanShangShouYi, "field 'myBanShangShouYi'", TextView.class);
    target.myBanQuanShouYi = Utils.findRequiredViewAsType(source, R.id.myBanQuanShouYi, "field 'myBanQuanShouYi'", TextView.class);
    target.myYanShengPinShouYi = Utils.findRequiredViewAsType(source, R.id.myYanShengPinShouYi, "field 'myYanShengPinShouYi'", TextView.class);
    target.myHuaCeFenXiangShouYi = Utils.findRequiredViewAsType(source, R.id.myHuaCeFenXiangShouYi, "field 'myHuaCeFenXiangShouYi'", TextView.class);
    target.myCeZhanFenXiangShouYi = Utils.findRequiredViewAsType(source, R.id.myCeZhanFenXiangShouYi, "field 'myCeZhanFenXiangShouYi'", TextView.class);
    target.myYanShengPinFenXiangShouYi = Utils.findRequiredViewAsType(source, R.id.myYanShengPinFenXiangShouYi, "field 'myYanShengPinFenXiangShouYi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_Earnings_TradingActivity target = this.target;
    // A second call to unbind fails fast here instead of dereferencing the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call hits the check above.
    this.target = null;

    // After this block every bound field on the activity is null, so activity code that touches
    // these views after unbind would throw NullPointerException.
    target.MyFanHuiTrading = null;
    target.MyTrading = null;
    target.MyYuanZuoTrading = null;
    target.MyBanShangTrading = null;
    target.MyBanQuanTrading = null;
    target.MyYanShengPinTrading = null;
    target.MyHuaCeFXTrading = null;
    target.MyCeZhanFXTrading = null;
    target.MyYanShengFXTrading = null;
    target.MyZongShouRuTrading = null;
    target.myKeTiXianJinE = null;
    target.myYiTiXianJinE = null;
    target.myYuanZuoShouYi = null;
    target.myBanShangShouYi = null;
    target.myBanQuanShouYi = null;
    target.myYanShengPinShouYi = null;
    target.myHuaCeFenXiangShouYi = null;
    target.myCeZhanFenXiangShouYi = null;
    target.myYanShengPinFenXiangShouYi = null;

    // The anonymous listeners capture the activity. Removing them stops the views from keeping it
    // reachable, and the view fields are then dropped as well.
    view2131296287.setOnClickListener(null);
    view2131296287 = null;
    view2131296290.setOnClickListener(null);
    view2131296290 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296281.setOnClickListener(null);
    view2131296281 = null;
    view2131296280.setOnClickListener(null);
    view2131296280 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296288.setOnClickListener(null);
    view2131296288 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
  }
}
