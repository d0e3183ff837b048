/*
 * Callback of SwipyRefreshLayout that is told which edge the refresh was pulled from.
 */
package com.syvefen.refresh;

public interface OnSwipyRefreshListener {
    void onRefresh(SwipyRefreshLayoutDirection direction);
}
