/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): the layout as its listeners see it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    /** Ends the refresh after delayed milliseconds. */
    void finishRefresh(int delayed);

    void finishLoadMore();

    /** Ends the load-more after delayed milliseconds. */
    void finishLoadMore(int delayed);
}
