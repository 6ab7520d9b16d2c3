// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a pull-down header shown while refreshing
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();
}
