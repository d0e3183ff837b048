package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's ad size; no ad view of this app sets one.
 */
public final class AdSize {
}
