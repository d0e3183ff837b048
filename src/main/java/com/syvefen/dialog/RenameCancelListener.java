/*
 * Closes the rename dialog without posting any event, so the name stays unchanged.
 */
package com.syvefen.dialog;

import android.view.View;

final class RenameCancelListener implements View.OnClickListener {
    RenameCancelListener() {
    }

    public void onClick(View view) {
        DialogHelper.renameDialog.dismiss();
    }
}
