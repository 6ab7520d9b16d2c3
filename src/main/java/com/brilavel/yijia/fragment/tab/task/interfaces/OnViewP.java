/*
 * Callback through which an implementer receives a View via setVP.
 */
package com.brilavel.yijia.fragment.tab.task.interfaces;

import android.view.View;

public interface OnViewP {
    void setVP(View mBaogao);
}
