package com.syvefen;

import android.view.View;

/**
 * The toolbar title goes back to the Games tab.
 */
class GameTitleClickListener implements View.OnClickListener {
	final MainActivity activity;

	GameTitleClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tabBar.setModelIndex(0);
	}
}
