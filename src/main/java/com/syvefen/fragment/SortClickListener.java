/*
 * Click handler for the settings screen that opens the sort dialog through DialogHelper, using the
 * fragment's activity.
 */
package com.syvefen.fragment;

import android.view.View;

import com.syvefen.dialog.DialogHelper;

class SortClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    SortClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showSort(fragment.getActivity());
    }
}
