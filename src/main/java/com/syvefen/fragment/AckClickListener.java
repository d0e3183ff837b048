/*
 * Click handler for the settings screen that opens the acknowledgements dialog through
 * DialogHelper, using the activity hosting the SettingFragment it was built with.
 */
package com.syvefen.fragment;

import android.view.View;

import com.syvefen.dialog.DialogHelper;

class AckClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    AckClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showAck(fragment.getActivity());
    }
}
