/*
 * Implementers give a layout id, or 0 for the default, and the action the reload button triggers.
 */
package com.brilavel.yijia.feature;

import android.content.Context;
import android.view.View;

public interface ReloadFeature {
    default View getRequestFailView(Context context) { return ReloadFeature$$CC.getRequestFailView(this, context); }

    int getReloadLayoutRes();

    void onRequestReload();
}
