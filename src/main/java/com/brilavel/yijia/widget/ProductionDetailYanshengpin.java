/*
 * A LinearLayout with nothing added beyond the three standard constructors, so it behaves exactly
 * like its parent wherever it is placed.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The constructors only forward to LinearLayout; the attribute-set form is what XML inflation
 * uses.
 */
public class ProductionDetailYanshengpin extends LinearLayout {
      public ProductionDetailYanshengpin(Context context) {
            super(context);
      }

      public ProductionDetailYanshengpin(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
      }

      public ProductionDetailYanshengpin(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
      }

}
