/*
 * Click handler for the settings screen that opens the refresh-mode dialog through DialogHelper,
 * using the fragment's activity.
 */
package com.syvefen.fragment;

import android.view.View;

import com.syvefen.dialog.DialogHelper;

class RefreshClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    RefreshClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showRefresh(fragment.getActivity());
    }
}
