/* Stand-in for SmartRefreshLayout 1.x (not served here): a small replacement with the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout finishRefresh();

    /** Shows the refreshing header and calls the listener; false if already refreshing. */
    boolean autoRefresh();
}
