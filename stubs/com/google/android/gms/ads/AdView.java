package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner: draws a plain grey placeholder, and each load reports
 * onAdLoaded to the listener set by then, on the main thread, as the full-screen stand-in does.
 */
public class AdView extends View {
    private final InterstitialAd ad;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        ad = new InterstitialAd(context);
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }

    /**
     * Never fails here, unlike the real banner.
     */
    public void loadAd(AdRequest adRequest) {
        ad.loadAd(adRequest);
    }
}
