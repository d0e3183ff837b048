/*
 * Runs on the UI thread to look up the game at a list position and show a delete confirmation
 * carrying that position and the game's name.
 */
package com.syvefen.fragment;

import com.syvefen.db.entity.GbaEntity;
import com.syvefen.dialog.DialogHelper;

class DeleteDialogRunnable implements Runnable {
    final GameListFragment fragment;
    final int position;

    DeleteDialogRunnable(GameListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        GbaEntity gbaEntity = (GbaEntity) fragment.adapter.getItem(position);
        // A position with no entry shows no dialog.
        if (gbaEntity != null) {
            DialogHelper.showDeleteConfirm(fragment.getActivity(), position, gbaEntity.getGameName());
        }
    }
}
