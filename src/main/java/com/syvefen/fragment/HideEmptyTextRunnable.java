/*
 * Hides the no-games text on the UI thread once a rescan finds files; INVISIBLE keeps the view's
 * layout space.
 */
package com.syvefen.fragment;

import android.view.View;

class HideEmptyTextRunnable implements Runnable {
    final GameListFragment fragment;

    HideEmptyTextRunnable(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.emptyText.setVisibility(View.INVISIBLE);
    }
}
