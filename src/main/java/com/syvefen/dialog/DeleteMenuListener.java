/*
 * Handles the menu's delete entry by closing the menu and posting a ShowDeleteEvent that requests
 * the confirmation step.
 */
package com.syvefen.dialog;

import android.view.View;

import com.syvefen.events.ShowDeleteEvent;

import org.greenrobot.eventbus.EventBus;

final class DeleteMenuListener implements View.OnClickListener {
    final int position;

    DeleteMenuListener(int position) {
        this.position = position;
    }

    public void onClick(View view) {
        DialogHelper.scanMenuDialog.dismiss();
        EventBus.getDefault().post(new ShowDeleteEvent(this.position));
    }
}
