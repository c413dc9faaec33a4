package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network's NativeAd, not the real SDK: a load always ends in onError. */
public class NativeAd implements Ad {

    private NativeAdListener listener;

    /**
     * Arguments ignored; the SDK uses them to request ads.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.failLater(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }
}
