/*
 * Holds app-wide static strings; NativeAdsPackage is appended to the Play Store details link
 * opened by HomeActivity's fallback native ad view.
 */
package com.pelvetec.mobiletrackernumberapp;

public class MainAds {

    public static String PrivacyPolicy = "https://sites.google.com/view/sampleapp/home";
    public static String BannerAdsPackage = "YOUR_BANNER_APP_PACKAGE_ID";
    public static String NativeAdsPackage = "YOUR_NATIVE_APP_PACKAGE_ID";


    public static String MoreApps = "Sample+Developer";
}
