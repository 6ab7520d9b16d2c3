/*
 * A LinearLayout with no behavior of its own, offering the three standard constructors so it can
 * be created in code or from XML layouts.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Each constructor only forwards to LinearLayout; the two-argument form is the one layout
 * inflation calls.
 */
public class ProductionDetailBanhua extends LinearLayout {
      public ProductionDetailBanhua(Context context) {
            super(context);
      }

      public ProductionDetailBanhua(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
      }

      public ProductionDetailBanhua(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
      }

}
