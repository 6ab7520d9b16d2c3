package com.brilavel.yijia.feature;

import android.widget.TextView;

public interface AddTextViewFeature {
  int LEFT = 1;
  int TOP = 2;
  int RIGHT = 3;
  int BOTTOM = 4;
  TextView getDefaultResult(String tips, int textSize, int drawableDirect, int drawableId, int drawablePadding);

  TextView getDefaultResult(int... resIds);
}
