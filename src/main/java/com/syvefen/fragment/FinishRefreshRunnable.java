/*
 * Posted to the UI thread after a rescan has set new adapter items, so the grid redraws and the
 * spinner stops.
 */
package com.syvefen.fragment;

class FinishRefreshRunnable implements Runnable {
    final GameListFragment fragment;

    FinishRefreshRunnable(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
        fragment.stopRefreshing();
    }
}
