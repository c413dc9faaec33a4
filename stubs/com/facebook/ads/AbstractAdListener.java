package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AbstractAdListener, not the real SDK. */
public abstract class AbstractAdListener {

    public void onError(Ad ad, AdError adError) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
