package com.syvefen;

import devlight.io.library.ntb.NavigationTabBar;

/**
 * Shows the badge of every tab, once the tab bar is laid out.
 */
class TabDelayedRunnable implements Runnable {
	final MainActivity activity;

	TabDelayedRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		for (NavigationTabBar.Model model : activity.tabBar.getModels()) {
			model.showBadge();
		}
	}
}
