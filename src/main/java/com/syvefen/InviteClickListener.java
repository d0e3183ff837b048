/*
 * Each tap builds a plain-text send intent from the activity's strings and starts it wrapped in a
 * system chooser.
 */
package com.syvefen;

import android.content.Intent;
import android.view.View;

import gba.emulator.gameboyadvance.vba.free.R;

/**
 * Shares the app's store link through the system chooser.
 */
class InviteClickListener implements View.OnClickListener {
	final MainActivity activity;

	InviteClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The shared text is the store_link string followed directly by the package name, with
		// nothing between them.
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.store_link) + activity.getPackageName());
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.invite_title)));
	}
}
