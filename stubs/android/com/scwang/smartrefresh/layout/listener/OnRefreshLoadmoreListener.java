// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the listener that
// SmartRefreshLayout calls when a pull ends.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when a pull down asks for a refresh and when a pull up asks for more.
 */
public interface OnRefreshLoadmoreListener {

    void onRefresh(RefreshLayout refreshlayout);

    void onLoadmore(RefreshLayout refreshlayout);
}
