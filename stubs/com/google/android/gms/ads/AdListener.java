package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads listener: no ad is loaded, so it is never called. */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
