package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads interstitial, which needs Google Play services: no ad
 * service is contacted, loadAd() only keeps the request and show() shows nothing.
 */
public class InterstitialAd {

    private AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void show() {
    }
}
