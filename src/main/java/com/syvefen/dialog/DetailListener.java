/*
 * Handles the menu's details entry by closing the menu and posting a ShowDetailEvent for the
 * stored row position.
 */
package com.syvefen.dialog;

import android.view.View;

import com.syvefen.events.ShowDetailEvent;

import org.greenrobot.eventbus.EventBus;

final class DetailListener implements View.OnClickListener {
    final int position;

    DetailListener(int position) {
        this.position = position;
    }

    public void onClick(View view) {
        DialogHelper.scanMenuDialog.dismiss();
        EventBus.getDefault().post(new ShowDetailEvent(this.position));
    }
}
