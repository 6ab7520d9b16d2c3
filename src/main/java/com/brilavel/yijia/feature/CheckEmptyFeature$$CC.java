/*
 * Returns true at the first EditText with empty text and stops there. With no arguments it returns
 * false, and each element must be non-null.
 */
package com.brilavel.yijia.feature;

import android.text.TextUtils;
import android.widget.EditText;

public abstract class CheckEmptyFeature$$CC {
  public static boolean checkEditEmpty(CheckEmptyFeature checkEmptyFeature, EditText... editTexts) {
    boolean isEmpty = false;
    for (EditText editText : editTexts) {
      if (TextUtils.isEmpty(editText.getText().toString())) {
        isEmpty = true;
        break;
      }
    }
    return isEmpty;
  }
}
