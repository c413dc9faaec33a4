package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AdSize, not the real SDK. */
public enum AdSize {
    /**
     * The SDK defines further sizes too.
     */
    BANNER_HEIGHT_50
}
