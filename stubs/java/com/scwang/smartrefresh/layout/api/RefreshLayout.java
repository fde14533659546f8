// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout): the layout handed to the listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
