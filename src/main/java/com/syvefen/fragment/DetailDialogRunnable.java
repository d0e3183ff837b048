/*
 * Runs on the UI thread to show the details dialog for the game at a list position: its name, open
 * count, formatted last-open time and file path.
 */
package com.syvefen.fragment;

import com.syvefen.FileUtils;
import com.syvefen.db.entity.GbaEntity;
import com.syvefen.dialog.DialogHelper;

class DetailDialogRunnable implements Runnable {
    final GameListFragment fragment;
    final int position;

    DetailDialogRunnable(GameListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        GbaEntity gbaEntity = (GbaEntity) fragment.adapter.getItem(position);
        // A position with no entry shows no dialog; the numeric values are turned into strings by
        // concatenation with an empty string.
        if (gbaEntity != null) {
            DialogHelper.showDetails(fragment.getActivity(), gbaEntity.getGameName(), "" + gbaEntity.getOpenTimes(),
                    "" + FileUtils.formatTime(gbaEntity.getLastOpenTime()), gbaEntity.getGamePath());
        }
    }
}
