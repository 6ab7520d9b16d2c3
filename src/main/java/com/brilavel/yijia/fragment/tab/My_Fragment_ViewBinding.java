/*
 * Connects the views of the fragment's layout to fields of a My_Fragment and routes their clicks
 * to it. The constructor runs on the UI thread and lets the base binding do its part first. It
 * then looks up each view in the given root and stores it in the fragment after a type check. For
 * clickable views it also keeps a reference here and attaches a debouncing listener that calls
 * target.onViewClicked. unbind reverses this: it clears the fragment's fields, detaches every
 * listener it attached, drops its own references and then delegates to the base unbind.
 */
package com.brilavel.yijia.fragment.tab;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.base.BaseActionbarFragment_ViewBinding;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

public class My_Fragment_ViewBinding extends BaseActionbarFragment_ViewBinding {
  /**
   * Held only until unbind; a null value marks the binding as cleared and makes a repeated unbind
   * throw.
   */
  private My_Fragment target;

  /**
   * This field and the other View fields below each keep one view that received a click listener,
   * so unbind can detach exactly those listeners; views bound without a listener get no field
   * here.
   */
  private View view7f090296;

  private View view7f090292;

  private View view7f09029d;

  private View view7f0902a7;

  private View view7f090297;

  private View view7f090220;

  private View view7f090293;

  private View view7f0902a8;

  private View view7f090298;

  private View view7f0902ad;

  private View view7f0902b6;

  private View view7f090299;

  private View view7f0902ac;

  private View view7f0902b8;

  private View view7f0902af;

  private View view7f090290;

  private View view7f0902a4;

  private View view7f0902a3;

  private View view7f09029a;

  private View view7f0902ae;

  private View view7f0902b7;

  private View view7f09029b;

  private View view7f090291;

  private View view7f0902a2;

  private View view7f0902ab;

  /**
   * Must run on the main thread because it attaches listeners to views; every id is looked up
   * inside source, so source must be the root that contains the whole layout.
   */
  @UiThread
  public My_Fragment_ViewBinding(final My_Fragment target, View source) {
    // The base binding handles its own views before this class touches the fragment's fields.
    super(target, source);

    this.target = target;

    // Reused for every clickable view, since each one is needed both for the cast into the
    // fragment's field and for attaching the listener.
    View view;
    // Throws IllegalStateException if the id is absent from source, so a layout missing this view
    // fails at bind time; the description string only feeds that message.
    view = Utils.findRequiredView(source, R.id.my_FanHuiy, "field 'myFanHuiy' and method 'onViewClicked'");
    // Throws IllegalStateException if the found view is not an ImageView, so a layout change of
    // type shows up here instead of as a later ClassCastException.
    target.myFanHuiy = Utils.castView(view, R.id.my_FanHuiy, "field 'myFanHuiy'", ImageView.class);
    // Kept so unbind can remove the listener from this same view.
    view7f090296 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable posted by an earlier click on any such listener, so a quick double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All clickable views share this one handler, so onViewClicked must tell them apart from
        // clickedView, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only view: looked up and type-checked in one call, with no listener and no field
    // kept in this class.
    target.myNameIdy = Utils.findRequiredViewAsType(source, R.id.my_Name_Idy, "field 'myNameIdy'", TextView.class);
    // From here each clickable view repeats the same four steps (lookup, cast into the fragment,
    // store here, attach listener), and unbind must mirror every one of them.
    view = Utils.findRequiredView(source, R.id.my_DengLu_BUTy, "field 'myDengLuBUTy' and method 'onViewClicked'");
    target.myDengLuBUTy = Utils.castView(view, R.id.my_DengLu_BUTy, "field 'myDengLuBUTy'", TextView.class);
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A container bound without a listener, so the fragment gets the reference but taps on it are
    // not routed to onViewClicked.
    target.myNODengluy = Utils.findRequiredViewAsType(source, R.id.my_NO_Dengluy, "field 'myNODengluy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_Head_Dy, "field 'myHeadDy' and method 'onViewClicked'");
    // The declared type is RoundedImageView, so the cast fails if the layout supplies a plain
    // ImageView at this id.
    target.myHeadDy = Utils.castView(view, R.id.my_Head_Dy, "field 'myHeadDy'", RoundedImageView.class);
    view7f09029d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_Namey, "field 'myNamey' and method 'onViewClicked'");
    target.myNamey = Utils.castView(view, R.id.my_Namey, "field 'myNamey'", TextView.class);
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_FenSiXXy, "field 'myFenSiXXy' and method 'onViewClicked'");
    target.myFenSiXXy = Utils.castView(view, R.id.my_FenSiXXy, "field 'myFenSiXXy'", TextView.class);
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here up to the next clickable binding, views are only placed into the fragment's
    // fields; none of them gets a listener or a reference in this class.
    target.myHuaXXy = Utils.findRequiredViewAsType(source, R.id.my_HuaXXy, "field 'myHuaXXy'", TextView.class);
    target.mXunZhangy = Utils.findRequiredViewAsType(source, R.id.mXunZhangy, "field 'mXunZhangy'", TextView.class);
    target.myXunZhang1y = Utils.findRequiredViewAsType(source, R.id.my_XunZhang1y, "field 'myXunZhang1y'", ImageView.class);
    target.myXunZhang2y = Utils.findRequiredViewAsType(source, R.id.my_XunZhang2y, "field 'myXunZhang2y'", ImageView.class);
    target.myXunZhang3y = Utils.findRequiredViewAsType(source, R.id.my_XunZhang3y, "field 'myXunZhang3y'", ImageView.class);
    target.myYesDengluy = Utils.findRequiredViewAsType(source, R.id.my_Yes_Dengluy, "field 'myYesDengluy'", RelativeLayout.class);
    target.myGuanZhuy = Utils.findRequiredViewAsType(source, R.id.my_GuanZhuy, "field 'myGuanZhuy'", TextView.class);
    // Bound as a LinearLayout, so the whole container is the click target and reaches
    // onViewClicked with the container itself as clickedView.
    view = Utils.findRequiredView(source, R.id.mGuanZhuy, "field 'mGuanZhuy' and method 'onViewClicked'");
    target.mGuanZhuy = Utils.castView(view, R.id.mGuanZhuy, "field 'mGuanZhuy'", LinearLayout.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_DianZany, "field 'myDianZany' and method 'onViewClicked'");
    target.myDianZany = Utils.castView(view, R.id.my_DianZany, "field 'myDianZany'", TextView.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_PingLuny, "field 'myPingLuny' and method 'onViewClicked'");
    target.myPingLuny = Utils.castView(view, R.id.my_PingLuny, "field 'myPingLuny'", TextView.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_FenXiangy, "field 'myFenXiangy' and method 'onViewClicked'");
    target.myFenXiangy = Utils.castView(view, R.id.my_FenXiangy, "field 'myFenXiangy'", TextView.class);
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ShouCangy, "field 'myShouCangy' and method 'onViewClicked'");
    target.myShouCangy = Utils.castView(view, R.id.my_ShouCangy, "field 'myShouCangy'", TextView.class);
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.myRenZheng1y = Utils.findRequiredViewAsType(source, R.id.my_RenZheng1y, "field 'myRenZheng1y'", ImageView.class);
    // No type is requested, so the field receives a plain View and only the lookup, not a cast,
    // can fail.
    target.myRenZhengV1y = Utils.findRequiredView(source, R.id.my_RenZhengV1y, "field 'myRenZhengV1y'");
    target.myJingLi2y = Utils.findRequiredViewAsType(source, R.id.my_JingLi2y, "field 'myJingLi2y'", ImageView.class);
    target.myJingLiV2y = Utils.findRequiredView(source, R.id.my_JingLiV2y, "field 'myJingLiV2y'");
    target.myZhuanShuZhuYey = Utils.findRequiredViewAsType(source, R.id.my_ZhuanShuZhuYey, "field 'myZhuanShuZhuYey'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_YiShuRenZhengy, "field 'myYiShuRenZhengy' and method 'onViewClicked'");
    target.myYiShuRenZhengy = Utils.castView(view, R.id.my_YiShuRenZhengy, "field 'myYiShuRenZhengy'", TextView.class);
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_GeRenJingLiy, "field 'myGeRenJingLiy' and method 'onViewClicked'");
    target.myGeRenJingLiy = Utils.castView(view, R.id.my_GeRenJingLiy, "field 'myGeRenJingLiy'", TextView.class);
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ShengChengZhuYey, "field 'myShengChengZhuYey' and method 'onViewClicked'");
    target.myShengChengZhuYey = Utils.castView(view, R.id.my_ShengChengZhuYey, "field 'myShengChengZhuYey'", TextView.class);
    view7f0902ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The next several clickable bindings are LinearLayout containers; their listeners sit on the
    // container, not on the children inside it.
    view = Utils.findRequiredView(source, R.id.my_ZhuYey, "field 'myZhuYey' and method 'onViewClicked'");
    target.myZhuYey = Utils.castView(view, R.id.my_ZhuYey, "field 'myZhuYey'", LinearLayout.class);
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_TuKuy, "field 'myTuKuy' and method 'onViewClicked'");
    target.myTuKuy = Utils.castView(view, R.id.my_TuKuy, "field 'myTuKuy'", LinearLayout.class);
    view7f0902af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_BanQuany, "field 'myBanQuany' and method 'onViewClicked'");
    target.myBanQuany = Utils.castView(view, R.id.my_BanQuany, "field 'myBanQuany'", LinearLayout.class);
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_MaiDaoy, "field 'myMaiDaoy' and method 'onViewClicked'");
    target.myMaiDaoy = Utils.castView(view, R.id.my_MaiDaoy, "field 'myMaiDaoy'", LinearLayout.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_MaiChuy, "field 'myMaiChuy' and method 'onViewClicked'");
    target.myMaiChuy = Utils.castView(view, R.id.my_MaiChuy, "field 'myMaiChuy'", LinearLayout.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_GouWuChey, "field 'myGouWuChey' and method 'onViewClicked'");
    target.myGouWuChey = Utils.castView(view, R.id.my_GouWuChey, "field 'myGouWuChey'", LinearLayout.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ShouYiy, "field 'myShouYiy' and method 'onViewClicked'");
    target.myShouYiy = Utils.castView(view, R.id.my_ShouYiy, "field 'myShouYiy'", LinearLayout.class);
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A container bound without a listener between clickable bindings; unbind clears its field but
    // has no listener to remove.
    target.myYesDenglu2y = Utils.findRequiredViewAsType(source, R.id.my_Yes_Denglu2y, "field 'myYesDenglu2y'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_YouHuiJuany, "field 'myYouHuiJuany' and method 'onViewClicked'");
    target.myYouHuiJuany = Utils.castView(view, R.id.my_YouHuiJuany, "field 'myYouHuiJuany'", RelativeLayout.class);
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_GuanLiy, "field 'myGuanLiy' and method 'onViewClicked'");
    target.myGuanLiy = Utils.castView(view, R.id.my_GuanLiy, "field 'myGuanLiy'", RelativeLayout.class);
    view7f09029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_BangZhuy, "field 'myBangZhuy' and method 'onViewClicked'");
    target.myBangZhuy = Utils.castView(view, R.id.my_BangZhuy, "field 'myBangZhuy'", RelativeLayout.class);
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_KeFuy, "field 'myKeFuy' and method 'onViewClicked'");
    target.myKeFuy = Utils.castView(view, R.id.my_KeFuy, "field 'myKeFuy'", RelativeLayout.class);
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last clickable binding. A new clickable view needs all three parts kept in step: a View
    // field above, the listener here and the detach step in unbind.
    view = Utils.findRequiredView(source, R.id.my_SheZhiy, "field 'mySheZhiy' and method 'onViewClicked'");
    target.mySheZhiy = Utils.castView(view, R.id.my_SheZhiy, "field 'mySheZhiy'", RelativeLayout.class);
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * May be called at most once. After it the fragment's bound fields are null, so the fragment
   * must not use them until a new binding is made.
   */
  @Override
  public void unbind() {
    My_Fragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the binding already counts as unbound while the fields
    // are being cleared.
    this.target = null;

    // Every field set in the constructor is reset, including the display-only ones and the two
    // plain View fields, so the fragment keeps no views after unbind.
    target.myFanHuiy = null;
    target.myNameIdy = null;
    target.myDengLuBUTy = null;
    target.myNODengluy = null;
    target.myHeadDy = null;
    target.myNamey = null;
    target.myFenSiXXy = null;
    target.myHuaXXy = null;
    target.mXunZhangy = null;
    target.myXunZhang1y = null;
    target.myXunZhang2y = null;
    target.myXunZhang3y = null;
    target.myYesDengluy = null;
    target.myGuanZhuy = null;
    target.mGuanZhuy = null;
    target.myDianZany = null;
    target.myPingLuny = null;
    target.myFenXiangy = null;
    target.myShouCangy = null;
    target.myRenZheng1y = null;
    target.myRenZhengV1y = null;
    target.myJingLi2y = null;
    target.myJingLiV2y = null;
    target.myZhuanShuZhuYey = null;
    target.myYiShuRenZhengy = null;
    target.myGeRenJingLiy = null;
    target.myShengChengZhuYey = null;
    target.myZhuYey = null;
    target.myTuKuy = null;
    target.myBanQuany = null;
    target.myMaiDaoy = null;
    target.myMaiChuy = null;
    target.myGouWuChey = null;
    target.myShouYiy = null;
    target.myYesDenglu2y = null;
    target.myYouHuiJuany = null;
    target.myGuanLiy = null;
    target.myBangZhuy = null;
    target.myKeFuy = null;
    target.mySheZhiy = null;

    // Each stored view loses its listener before its reference is dropped; otherwise the listener,
    // which captures target, would keep the fragment reachable through the view.
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f09029d.setOnClickListener(null);
    view7f09029d = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;

    // Called last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
