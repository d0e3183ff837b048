/*
 * Shows the no-games text on the UI thread when a rescan finds no files.
 */
package com.syvefen.fragment;

import android.view.View;

class ShowEmptyTextRunnable implements Runnable {
    final GameListFragment fragment;

    ShowEmptyTextRunnable(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.emptyText.setVisibility(View.VISIBLE);
    }
}
