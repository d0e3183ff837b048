package com.syvefen;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial once the shown one is closed.
 */
class AdLoadListener extends AdListener {
	final ImagineApplication app;

	AdLoadListener(ImagineApplication app) {
		this.app = app;
	}

	@Override
	public void onAdClosed() {
		app.LoadAds();
	}
}
