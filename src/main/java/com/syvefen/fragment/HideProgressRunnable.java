/*
 * Hides the loading overlay on the UI thread. The hosting activity must be a MainActivity, or the
 * cast throws.
 */
package com.syvefen.fragment;

import com.syvefen.MainActivity;

class HideProgressRunnable implements Runnable {
    final GameListFragment fragment;

    HideProgressRunnable(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ((MainActivity) fragment.getActivity()).hideLoading();
    }
}
