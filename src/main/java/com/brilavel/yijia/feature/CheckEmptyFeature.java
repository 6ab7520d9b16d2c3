/*
 * Mixin whose single default method forwards to CheckEmptyFeature$$CC.checkEditEmpty.
 */
package com.brilavel.yijia.feature;

import android.widget.EditText;

public interface CheckEmptyFeature {
  default boolean checkEditEmpty(EditText... editTexts) { return CheckEmptyFeature$$CC.checkEditEmpty(this, editTexts); }
}
