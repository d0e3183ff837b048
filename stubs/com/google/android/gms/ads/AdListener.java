package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's listener: told when an interstitial has loaded and when it closed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
