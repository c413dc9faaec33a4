package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AdError, not the real SDK: no ad ever fills. */
public class AdError {

    /**
     * No error code, unlike the SDK's.
     */
    public static final AdError NO_FILL = new AdError();

    /** Tells the listener, on the main thread and after the load call returns, that no ad filled. */
    static void failLater(final Runnable onError) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(onError);
    }
}
