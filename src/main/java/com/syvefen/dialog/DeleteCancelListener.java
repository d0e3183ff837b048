/*
 * Closes the delete confirmation dialog without posting any event.
 */
package com.syvefen.dialog;

import android.view.View;

final class DeleteCancelListener implements View.OnClickListener {
    DeleteCancelListener() {
    }

    public void onClick(View view) {
        DialogHelper.deleteConfirmDialog.dismiss();
    }
}
