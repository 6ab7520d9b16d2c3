/*
 * Static body for the default long-click handler; it ignores every argument.
 */
package com.brilavel.yijia.listener;

import android.view.View;

public abstract class OnRowAdapterClickListener$$CC {
  public static void onLongClick(OnRowAdapterClickListener optional, View view, Object bean, int position) {
    //do nothing;
  }
}
