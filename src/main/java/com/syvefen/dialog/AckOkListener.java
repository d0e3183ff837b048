/*
 * Closes the shared acknowledgement dialog on OK.
 */
package com.syvefen.dialog;

import android.view.View;

final class AckOkListener implements View.OnClickListener {
    AckOkListener() {
    }

    public void onClick(View view) {
        DialogHelper.ackDialog.dismiss();
    }
}
