// Stand-in for the tyk PullToRefresh library (com.pulltorefresh.tyk.library, not served by any registry): pull-down refresh callback
package com.pulltorefresh.tyk.library.listener;

public interface OnRefreshListener {

    void onRefreshListener();
}
