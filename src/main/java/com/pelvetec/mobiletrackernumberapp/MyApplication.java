/*
 * Creates three interstitial ads when the process starts and begins loading each one. They are
 * kept in static fields so any activity can show one later through the three dialog methods.
 */
package com.pelvetec.mobiletrackernumberapp;

import android.app.Activity;
import android.app.Application;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the interstitials that MainActivity shows before it opens a screen. Each dialog method
 * shows its own interstitial; MainActivity's dismiss or close listener then opens the screen.
 */
public class MyApplication extends Application {

    public static InterstitialAd interstitialAd, interstitialAd1;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so loading starts before any
        // screen can call a dialog method.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.loadAd();
        interstitialAd1 = new InterstitialAd(this, getString(R.string.fb_interstitial1));
        interstitialAd1.loadAd();
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The AdMob interstitial needs its unit id set before loadAd is called; its request is
        // built with no extra options.
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each ad object is created and loaded once in onCreate and never reloaded in this class, so
     * every later show goes to that same object.
     */
    public static void FBADSDialog(Activity activity) {
        interstitialAd.show();
    }

    public static void FBADSDialog1(Activity activity) {
        interstitialAd1.show();
    }

    public static void ADSDialog(Activity activity) {
        mInterstitialAd.show();
    }
}
