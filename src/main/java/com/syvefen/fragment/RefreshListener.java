/*
 * Forwards the swipy layout's refresh callback to BaseRefreshFragment.onRefresh; the reported
 * direction is ignored, so every swipe triggers the same refresh.
 */
package com.syvefen.fragment;

import com.syvefen.refresh.OnSwipyRefreshListener;
import com.syvefen.refresh.SwipyRefreshLayoutDirection;

class RefreshListener implements OnSwipyRefreshListener {
    final BaseRefreshFragment fragment;

    RefreshListener(BaseRefreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        fragment.onRefresh();
    }
}
