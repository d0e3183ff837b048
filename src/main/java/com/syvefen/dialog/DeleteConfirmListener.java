/*
 * Confirms a deletion by closing the dialog and posting a DeleteEvent for the stored row position.
 */
package com.syvefen.dialog;

import android.view.View;

import com.syvefen.events.DeleteEvent;

import org.greenrobot.eventbus.EventBus;

final class DeleteConfirmListener implements View.OnClickListener {
    final int position;

    DeleteConfirmListener(int position) {
        this.position = position;
    }

    public void onClick(View view) {
        DialogHelper.deleteConfirmDialog.dismiss();
        // The dialog is dismissed first, so it is already closed when subscribers handle the
        // event.
        EventBus.getDefault().post(new DeleteEvent(this.position));
    }
}
