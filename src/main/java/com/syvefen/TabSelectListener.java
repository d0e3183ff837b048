/*
 * Passes the end of a tab selection on to MainActivity.showFragment.
 */
package com.syvefen;

import devlight.io.library.ntb.NavigationTabBar;

class TabSelectListener implements NavigationTabBar.OnTabBarSelectedIndexListener {
	final MainActivity activity;

	TabSelectListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEndTabSelected(NavigationTabBar.Model model, int index) {
		// The tab position is used unchanged as the fragment index, so tab order and fragment
		// order must match.
		activity.showFragment(index);
	}
}
