/*
 * A LinearLayout subclass with no added state or logic, exposing the three standard constructors
 * for creation from code or from XML.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Each constructor forwards unchanged to LinearLayout; inflation from XML goes through the
 * two-argument one.
 */
public class ProductionDetailYuanhua extends LinearLayout {
      public ProductionDetailYuanhua(Context context) {
            super(context);
      }

      public ProductionDetailYuanhua(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
      }

      public ProductionDetailYuanhua(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
      }
}
