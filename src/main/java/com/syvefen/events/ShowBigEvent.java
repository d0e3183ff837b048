package com.syvefen.events;

import android.app.Activity;

/**
 * Asks the application to show an interstitial over the activity after delay milliseconds.
 */
public class ShowBigEvent {
    public final Activity activity;
    public final long delay;

    public ShowBigEvent(Activity activity, long delay, Object extra) {
        this.activity = activity;
        this.delay = delay;
    }
}
