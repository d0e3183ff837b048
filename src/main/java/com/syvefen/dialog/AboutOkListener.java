/*
 * Closes the shared about dialog when its OK button is tapped.
 */
package com.syvefen.dialog;

import android.view.View;

final class AboutOkListener implements View.OnClickListener {
    AboutOkListener() {
    }

    public void onClick(View view) {
        DialogHelper.aboutDialog.dismiss();
    }
}
