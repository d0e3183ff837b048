/*
 * Sets the settings screen's refresh-mode label on the UI thread from the mode given at
 * construction.
 */
package com.syvefen.fragment;

import com.syvefen.RefreshMode;

import gba.emulator.gameboyadvance.vba.free.R;

class RefreshLabelRunnable implements Runnable {
    final SettingFragment fragment;
    final int mode;

    RefreshLabelRunnable(SettingFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Only MANUAL gets the manual label; every other mode, including any unknown code, shows
        // the refresh_open text.
        if (mode == RefreshMode.MANUAL)
            fragment.refreshText.setText(fragment.getString(R.string.refresh_manual));
        else
            fragment.refreshText.setText(fragment.getString(R.string.refresh_open));
    }
}
