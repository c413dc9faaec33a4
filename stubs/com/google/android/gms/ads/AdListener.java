package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener, not the real SDK. */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
