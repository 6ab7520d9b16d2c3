/*
 * Looks up PriceTextView's three price labels by id and stores them in its fields. unbind later
 * clears those fields and the held target, and it may run only once.
 */
package com.brilavel.yijia.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;

public class PriceTextView_ViewBinding implements Unbinder {
      private PriceTextView target;

      @UiThread
      public PriceTextView_ViewBinding(PriceTextView target) {
            this(target, target);
      }

      @UiThread
      public PriceTextView_ViewBinding(PriceTextView target, View source) {
            this.target = target;

            // Each lookup throws if its id is missing or the view is not a TextView, so the layout
            // must contain all three labels.
            target.mProductionPriceStart = Utils.findRequiredViewAsType(source, R.id.production_price_start, "field 'mProductionPriceStart'", TextView.class);
            target.mProductionPrice = Utils.findRequiredViewAsType(source, R.id.production_price, "field 'mProductionPrice'", TextView.class);
            target.mProductionPriceEnd = Utils.findRequiredViewAsType(source, R.id.production_price_end, "field 'mProductionPriceEnd'", TextView.class);
      }

      @Override
      @CallSuper
      public void unbind() {
            PriceTextView target = this.target;
            // The target is nulled on the first call, so any later unbind throws here instead of
            // clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mProductionPriceStart = null;
            target.mProductionPrice = null;
            target.mProductionPriceEnd = null;
      }
}
