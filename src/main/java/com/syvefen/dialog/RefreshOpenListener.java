/*
 * Closes the refresh dialog and posts a SetRefreshEvent selecting RefreshMode.ON_OPEN for
 * subscribers to apply.
 */
package com.syvefen.dialog;

import android.view.View;

import com.syvefen.RefreshMode;
import com.syvefen.events.SetRefreshEvent;

import org.greenrobot.eventbus.EventBus;

final class RefreshOpenListener implements View.OnClickListener {
    RefreshOpenListener() {
    }

    public void onClick(View view) {
        DialogHelper.refreshDialog.dismiss();
        EventBus.getDefault().post(new SetRefreshEvent(RefreshMode.ON_OPEN));
    }
}
