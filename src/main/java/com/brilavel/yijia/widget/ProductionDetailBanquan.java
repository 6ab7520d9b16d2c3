/*
 * A plain LinearLayout subclass that adds no fields or methods and only exposes the usual three
 * constructors for code and XML use.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Every constructor just passes its arguments to LinearLayout; XML inflation uses the two-argument
 * one.
 */
public class ProductionDetailBanquan extends LinearLayout {
      public ProductionDetailBanquan(Context context) {
            super(context);
      }

      public ProductionDetailBanquan(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
      }

      public ProductionDetailBanquan(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
      }

}
