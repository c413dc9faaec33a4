package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for Facebook Audience Network's NativeAdView, not the real SDK: it renders an empty view. */
public class NativeAdView {

    public enum Type {
        HEIGHT_300
    }

    /**
     * Ignores nativeAd and type, unlike the SDK.
     */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new View(context);
    }
}
