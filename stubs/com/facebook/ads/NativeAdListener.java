package com.facebook.ads;

/** Stand-in for Facebook Audience Network's NativeAdListener, not the real SDK. */
public interface NativeAdListener {

    void onMediaDownloaded(Ad ad);

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
