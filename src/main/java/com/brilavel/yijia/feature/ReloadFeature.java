package com.brilavel.yijia.feature;

import android.content.Context;
import android.view.View;

public interface ReloadFeature {
    View getRequestFailView(Context context);

    int getReloadLayoutRes();

    void onRequestReload();
}
