/*
 * Handles the menu's rename entry by closing the menu and posting a ShowRenameEvent for the stored
 * row position.
 */
package com.syvefen.dialog;

import android.view.View;

import com.syvefen.events.ShowRenameEvent;

import org.greenrobot.eventbus.EventBus;

final class RenameListener implements View.OnClickListener {
    final int position;

    RenameListener(int position) {
        this.position = position;
    }

    public void onClick(View view) {
        DialogHelper.scanMenuDialog.dismiss();
        EventBus.getDefault().post(new ShowRenameEvent(this.position));
    }
}
