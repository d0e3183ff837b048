/*
 * Closes the shared details dialog on OK.
 */
package com.syvefen.dialog;

import android.view.View;

final class DetailOkListener implements View.OnClickListener {
    DetailOkListener() {
    }

    public void onClick(View view) {
        DialogHelper.detailsDialog.dismiss();
    }
}
