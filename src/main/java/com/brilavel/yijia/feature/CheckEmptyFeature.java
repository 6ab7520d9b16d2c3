package com.brilavel.yijia.feature;

import android.widget.EditText;

public interface CheckEmptyFeature {
  boolean checkEditEmpty(EditText... editTexts);
}
