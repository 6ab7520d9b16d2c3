// Stand-in for the tyk PullToRefresh library (com.pulltorefresh.tyk.library, not served by any registry): load-more callback
package com.pulltorefresh.tyk.library.listener;

public interface OnLoadListener {

    void onLoadListener();
}
