/*
 * Click handler for the settings screen that opens the about dialog through DialogHelper, using
 * the activity hosting the SettingFragment it was built with.
 */
package com.syvefen.fragment;

import android.view.View;

import com.syvefen.dialog.DialogHelper;

class AboutClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    AboutClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showAbout(fragment.getActivity());
    }
}
