/*
 * Closes the sort dialog and posts a SetSortEvent carrying SortMode.TIMES_DOWN for subscribers to
 * reorder by.
 */
package com.syvefen.dialog;

import android.view.View;

import com.syvefen.SortMode;
import com.syvefen.events.SetSortEvent;

import org.greenrobot.eventbus.EventBus;

final class SortTimesDownListener implements View.OnClickListener {
    SortTimesDownListener() {
    }

    public void onClick(View view) {
        DialogHelper.sortDialog.dismiss();
        EventBus.getDefault().post(new SetSortEvent(SortMode.TIMES_DOWN));
    }
}
