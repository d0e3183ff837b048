/*
 * Runs on the UI thread after a delete to refill the grid from the database. It reads the list
 * through queryGbaByLastOpen rather than through the stored order mode.
 */
package com.syvefen.fragment;

import com.syvefen.db.DbHelper;
import com.syvefen.db.entity.GbaEntity;

import java.util.List;

class ReloadGamesRunnable implements Runnable {
    final GameListFragment fragment;

    ReloadGamesRunnable(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<GbaEntity> entryList = DbHelper.queryGbaByLastOpen(fragment.getActivity());
        fragment.adapter.setItems(entryList);
        fragment.adapter.notifyDataSetChanged();
    }
}
