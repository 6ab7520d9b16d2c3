/*
 * Binds the three views of My_Original_Activity into its fields and routes taps on the back icon
 * to onViewClicked through a debouncing listener. unbind nulls those fields and detaches the
 * listener, and it throws if called a second time.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;

public class My_Original_Activity_ViewBinding implements Unbinder {
  private My_Original_Activity target;

  /**
   * Kept only so unbind can remove the listener from the back icon.
   */
  private View view2131296284;

  @UiThread
  public My_Original_Activity_ViewBinding(My_Original_Activity target) {
    // The activity's content view must already be set, since the lookups search its window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_Original_Activity_ViewBinding(final My_Original_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.MyFanHui_Original, "field 'MyFanHuiOriginal' and method 'onViewClicked'");
    target.MyFanHuiOriginal = Utils.castView(view, R.id.MyFanHui_Original, "field 'MyFanHuiOriginal'", ImageView.class);
    view2131296284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and list views take no clicks, so they are only cast-checked and stored.
    target.MyTitleOriginal = Utils.findRequiredViewAsType(source, R.id.MyTitle_Original, "field 'MyTitleOriginal'", TextView.class);
    target.mRecyclerViewOriginal = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Original, "field 'mRecyclerViewOriginal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_Original_Activity target = this.target;
    // The null check makes a second unbind throw instead of hitting the already-cleared view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MyFanHuiOriginal = null;
    target.MyTitleOriginal = null;
    target.mRecyclerViewOriginal = null;

    // Removing the listener drops its captured activity reference from the view.
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
  }
}
