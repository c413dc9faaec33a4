/*
 * Main menu: seven image buttons dispatch through this activity's onClick to feature screens, and
 * a Facebook native ad loads with a StartApp view as its fallback. Four buttons first consult an
 * interstitial held in MyApplication. If it is loaded, a dialog helper runs and the screen opens
 * only after the ad closes and is reloaded. If not, the screen opens right away and a StartApp ad
 * is shown.
 */
package com.pelvetec.mobiletrackernumberapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView callerTrackerButton, pinButton, stdButton, isdButton, vehicleButton, deviceInfoButton, simInfoButton;
    private ImageView headerImage;
    public static boolean adShown = false;
   public RelativeLayout bannerContainer;
    RelativeLayout nativeAdContainer, NativeAdsStartApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Requested before the buttons are wired; its callbacks only touch the nativeAds and
            // sNativeAds views.
            AdLoadNative();

        callerTrackerButton = (ImageView) findViewById(R.id.caller_tracker);
        callerTrackerButton.setOnClickListener(this);

        stdButton = (ImageView) findViewById(R.id.btn_std);
        stdButton.setOnClickListener(this);

        isdButton = (ImageView) findViewById(R.id.btn_isd);
        isdButton.setOnClickListener(this);

        pinButton = (ImageView) findViewById(R.id.btn_pin);
        pinButton.setOnClickListener(this);

        vehicleButton = (ImageView) findViewById(R.id.btn_vehical);
        vehicleButton.setOnClickListener(this);

        deviceInfoButton = (ImageView) findViewById(R.id.btn_device_info);
        deviceInfoButton.setOnClickListener(this);

        simInfoButton = (ImageView) findViewById(R.id.btn_sim_info);
        simInfoButton.setOnClickListener(this);

        deviceInfoButton.setOnClickListener(this);
    }

    /**
     * Only forwards to super; request code 600, used for the PIN and SIM screens, gets no handling
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Dispatches on the clicked view's id. PIN and SIM info use Facebook interstitials and start
     * for a result with code 600; vehicle and device info use the mInterstitialAd interstitial
     * with plain startActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.caller_tracker:
                startActivity(new Intent(this, Search_Number.class));
                break;
            case R.id.btn_std:
                break;
            case R.id.btn_isd:
                startActivity(new Intent(this, ISDTabActivity.class));
                break;
            case R.id.btn_pin:
                // When loaded, FBADSDialog runs and the PIN screen is launched from
                // onInterstitialDismissed, after loadAd queues the next ad. The shared ad gets a
                // new listener on every tap.
                if (MyApplication.interstitialAd.isAdLoaded()) {
                    MyApplication.FBADSDialog(this);
                    MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            MyApplication.interstitialAd.loadAd();
                            startActivityForResult(new Intent(MainActivity.this, PINCode_Activity.class), 600);
                        }
                    });
                } else {
                    // Fallback when no Facebook ad is ready: open the screen immediately and show
                    // a StartApp ad.
                    startActivityForResult(new Intent(MainActivity.this, PINCode_Activity.class), 600);
                    StartAppAd.showAd(this);
                }
                break;
            case R.id.btn_vehical:
                // AdMob-style interstitial: checked with isLoaded, then reloaded with a new
                // AdRequest in onAdClosed before the vehicle screen starts.
                if (MyApplication.mInterstitialAd.isLoaded()) {
                    MyApplication.ADSDialog(this);
                    MyApplication.mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            MyApplication.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            startActivity(new Intent(MainActivity.this, VehicleCode_Activity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(MainActivity.this, VehicleCode_Activity.class));
                    StartAppAd.showAd(this);
                }
                break;

            case R.id.btn_device_info:
                // Same pattern as the vehicle button, opening DeviceDetails_Activity instead.
                if (MyApplication.mInterstitialAd.isLoaded()) {
                    MyApplication.ADSDialog(this);
                    MyApplication.mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            MyApplication.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            startActivity(new Intent(MainActivity.this, DeviceDetails_Activity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(MainActivity.this, DeviceDetails_Activity.class));
                    StartAppAd.showAd(this);
                }

                break;
            case R.id.btn_sim_info:
                    // Same pattern as the PIN button, but with the second Facebook interstitial
                    // and its own dialog helper, FBADSDialog1.
                    if(MyApplication.interstitialAd1.isAdLoaded()) {
                        MyApplication.FBADSDialog1(this);
                        MyApplication.interstitialAd1.setAdListener(new AbstractAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                super.onInterstitialDismissed(ad);
                                MyApplication.interstitialAd1.loadAd();
                                startActivityForResult(new Intent(MainActivity.this, SimDetails_Activity.class), 600);
                            }
                        });
                    }else{
                        startActivityForResult(new Intent(MainActivity.this, SimDetails_Activity.class), 600);
                        StartAppAd.showAd(this);
                    }

                break;


        }
    }

    /**
     * Loads the fb_native1 placement. On success the ad is rendered 300 tall into nativeAds; on
     * error NativeStart shows the sNativeAds view instead.
     */
    private void AdLoadNative() {
        final NativeAd nativeAd = new NativeAd(MainActivity.this, getResources().getString(R.string.fb_native1));

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                View adView = NativeAdView.render(MainActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);
                nativeAdContainer = (RelativeLayout) findViewById(R.id.nativeAds);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                NativeStart();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    /**
     * Fallback for a failed native ad: hides nativeAds and shows sNativeAds. Unlike HomeActivity's
     * version, it attaches no click handler.
     */
    private void NativeStart() {
        nativeAdContainer = (RelativeLayout) findViewById(R.id.nativeAds);
        nativeAdContainer.setVisibility(View.GONE);

        NativeAdsStartApp = (RelativeLayout) findViewById(R.id.sNativeAds);
        NativeAdsStartApp.setVisibility(View.VISIBLE);
    }


}
