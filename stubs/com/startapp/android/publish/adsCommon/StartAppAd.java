package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Stand-in for the StartApp SDK's StartAppAd, not the real one: no ad is ever shown. */
public class StartAppAd {

    public static void showAd(Context context) {
    }
}
