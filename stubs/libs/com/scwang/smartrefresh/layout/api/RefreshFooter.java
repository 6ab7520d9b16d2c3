// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a footer shown while loading more
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();
}
