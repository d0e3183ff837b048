/*
 * Calls the application's ShowAds when the runnable is run.
 */
package com.syvefen;

class ShowAdRunnable implements Runnable {
	final ImagineApplication app;

	ShowAdRunnable(ImagineApplication app) {
		this.app = app;
	}

	@Override
	public void run() {
		app.ShowAds();
	}
}
