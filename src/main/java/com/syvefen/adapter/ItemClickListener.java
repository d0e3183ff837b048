/*
 * Opens the per-game action menu when a cell's strip is tapped, passing the row position captured
 * when the cell was bound.
 */
package com.syvefen.adapter;

import android.app.Activity;
import android.view.View;

import com.syvefen.dialog.DialogHelper;

class ItemClickListener implements View.OnClickListener {
    final GameListAdapter adapter;
    final int position;

    ItemClickListener(GameListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // The adapter's context is cast to Activity, so the adapter must have been built with an
        // Activity.
        DialogHelper.showScanMenu((Activity) this.adapter.context, this.position);
    }
}
