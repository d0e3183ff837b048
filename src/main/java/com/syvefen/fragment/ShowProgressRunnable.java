/*
 * Shows the loading overlay on the UI thread. The hosting activity must be a MainActivity, or the
 * cast throws.
 */
package com.syvefen.fragment;

import com.syvefen.MainActivity;

class ShowProgressRunnable implements Runnable {
    final GameListFragment fragment;

    ShowProgressRunnable(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ((MainActivity) fragment.getActivity()).showLoading();
    }
}
