// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the layout type that
// the refresh listener receives.
package com.scwang.smartrefresh.layout.api;

/**
 * A pull to refresh / pull to load more layout, as handed to its listener.
 */
public interface RefreshLayout {
}
