package com.syvefen;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

/**
 * This stores a listener, size and unit id through setters. The constructor is protected, so only
 * subclasses and com.syvefen code can create one.
 */
public class NativeExpressAdViewAdv extends RelativeLayout {

    public void setAdListener(AdListener l) {
        this.adListener = l;
    }

    /**
     * Sets the {@code AdSize} of this {@code NativeExpressAdViewAdv}.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Sets the ad unit ID of this {@code NativeExpressAdViewAdv}.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    private AdSize adSize;
    private String adUnitId;

    private AdListener adListener;

    protected NativeExpressAdViewAdv(Context context) {
        super(context);
    }
}
