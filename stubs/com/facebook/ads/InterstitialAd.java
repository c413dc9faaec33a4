package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network's InterstitialAd, not the real SDK: it never loads. */
public class InterstitialAd implements Ad {

    private AbstractAdListener listener;

    /**
     * Context and placement id are ignored; the SDK uses both to request ads.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.failLater(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing, as no ad is ever loaded. */
    public boolean show() {
        return false;
    }
}
