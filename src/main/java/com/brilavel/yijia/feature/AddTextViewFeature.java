/*
 * Mixin exposing four drawable-direction codes and two default TextView builders that delegate to
 * AddTextViewFeature$$CC.
 */
package com.brilavel.yijia.feature;

import android.widget.TextView;

public interface AddTextViewFeature {
  /**
   * Codes start at 1, and the builder treats 0 as no drawable.
   */
  int LEFT = 1;
  int TOP = 2;
  int RIGHT = 3;
  int BOTTOM = 4;
  default TextView getDefaultResult(String tips, int textSize, int drawableDirect, int drawableId, int drawablePadding) { return AddTextViewFeature$$CC.getDefaultResult(this, tips, textSize, drawableDirect, drawableId, drawablePadding); }

  default TextView getDefaultResult(int... resIds) { return AddTextViewFeature$$CC.getDefaultResult(this, resIds); }
}
