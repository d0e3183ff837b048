/*
 * Runs on the UI thread to show the rename dialog for the game at a list position, passing the
 * game's current name and its file path.
 */
package com.syvefen.fragment;

import com.syvefen.db.entity.GbaEntity;
import com.syvefen.dialog.DialogHelper;

class RenameDialogRunnable implements Runnable {
    final GameListFragment fragment;
    final int position;

    RenameDialogRunnable(GameListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        GbaEntity gbaEntity = (GbaEntity) fragment.adapter.getItem(position);
        // A position with no entry shows no dialog.
        if (gbaEntity != null) {
            DialogHelper.showRename(fragment.getActivity(), gbaEntity.getGameName(), gbaEntity.getGamePath());
        }
    }
}
