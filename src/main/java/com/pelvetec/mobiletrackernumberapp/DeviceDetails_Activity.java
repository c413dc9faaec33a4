/*
 * Shows hardware and OS details of the running device on one screen and hosts a banner ad. The
 * constructor turns the SDK level into a release name before any view exists. onCreate then sets
 * the layout and loads the ad. After that it either runs the two loaders or asks for permissions,
 * and onRequestPermissionsResult runs the loaders once a grant comes back. Each loader looks up
 * its own TextViews, so it can only run after setContentView. The ad path falls back to a second
 * banner when the first fails, and hides its container when there is no network.
 */
package com.pelvetec.mobiletrackernumberapp;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.READ_PHONE_STATE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.startapp.android.publish.ads.banner.Banner;

public class DeviceDetails_Activity extends AppCompatActivity {



    private TextView imeiView;
    private TextView hardwareView;
    private TextView modelView;
    private TextView brandView;
    private TextView manufacturerView;
    private TextView binaryTypeView;
    private TextView osInstallView;
    private TextView androidVersionView;
    public FrameLayout adPlaceholder;

    Toolbar toolbar;


    /**
     * Set by the constructor from sdkVersion and shown by loadOsDetails.
     */
    String osName = null;
    String buildType = Build.TYPE;
    /**
     * Field initializers run before the constructor body, so sdkVersion already holds the device
     * level when the chain below reads it.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    String releaseVersion = Build.VERSION.RELEASE;

    /**
     * Matches sdkVersion against named levels; for example level 24 (N) or 25 (N_MR1) gives
     * "Nougat". Any level not listed here, lower or higher, falls to "UnKnown".
     */
    public DeviceDetails_Activity() {
        if (sdkVersion == android.os.Build.VERSION_CODES.FROYO) {
            osName = "Froyo";
        } else if (sdkVersion == android.os.Build.VERSION_CODES.GINGERBREAD
                || sdkVersion == android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            osName = "Gingerbread";
        } else if (sdkVersion == android.os.Build.VERSION_CODES.HONEYCOMB
                || sdkVersion == android.os.Build.VERSION_CODES.HONEYCOMB_MR1
                || sdkVersion == android.os.Build.VERSION_CODES.HONEYCOMB_MR2
                || sdkVersion == android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH
                || sdkVersion == android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            osName = "Ice Cream Sandwich";
        } else if (sdkVersion == android.os.Build.VERSION_CODES.JELLY_BEAN) {
            osName = "Jelly Bean";
        } else if (sdkVersion == android.os.Build.VERSION_CODES.JELLY_BEAN_MR1
                || sdkVersion == android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            osName = "Jelly Bean Plus";
        } else if (sdkVersion == android.os.Build.VERSION_CODES.KITKAT
                || sdkVersion == android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            osName = "KitKat";
        } else if (sdkVersion == android.os.Build.VERSION_CODES.LOLLIPOP
                || sdkVersion == android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            osName = "Lollipop";
        } else if (sdkVersion == android.os.Build.VERSION_CODES.M) {
            osName = "Marshmallow";
        } else if (sdkVersion == android.os.Build.VERSION_CODES.N
                || sdkVersion == android.os.Build.VERSION_CODES.N_MR1) {
            osName = "Nougat";
        } else {
            osName = "UnKnown";
        }
    }

    /**
     * Needs READ_PHONE_STATE. onCreate checks or requests it before calling this, which is why the
     * lint warnings are suppressed here rather than checked locally.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private void loadTelephonyDetails() {
        TelephonyManager telephonyManager = (TelephonyManager)
                getSystemService(Context.TELEPHONY_SERVICE);


            imeiView = findViewById(R.id.imeiNumber);
            modelView = findViewById(R.id.model);
            brandView = findViewById(R.id.brand);
            manufacturerView = findViewById(R.id.manufact);

            hardwareView = findViewById(R.id.hardware);


        String imei = telephonyManager.getDeviceId();


        imeiView.setText(imei);
        modelView.setText(Build.MODEL);
        brandView.setText(Build.BRAND);
        manufacturerView.setText(Build.MANUFACTURER);
        hardwareView.setText(Build.HARDWARE);

    }
    /**
     * Reads only Build values cached in fields and needs no system service. onCreate still gates
     * it behind the ACCESS_NETWORK_STATE check.
     */
    private void loadOsDetails() {


        osInstallView = findViewById(R.id.osInstall);
        androidVersionView = findViewById(R.id.androidVersion);
        binaryTypeView = findViewById(R.id.binaryType);


        osInstallView.setText(osName);
        androidVersionView.setText(releaseVersion);
        binaryTypeView.setText(buildType);
    }



    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Set after the default back handling. The toolbar's navigation button calls finish()
        // directly, so that path does not reach this line.
        MainActivity.adShown = true;



    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_details_);
        // Must come after setContentView because it looks up the ad containers in the inflated
        // layout.
        AdLoadBanner();


        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        toolbar = findViewById(R.id.toolBar);
        toolbar.setNavigationIcon(R.drawable.ic_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Below M, permissions are granted at install time, so the loader runs directly without a
        // runtime check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{READ_PHONE_STATE}, 0);
            } else {
                loadTelephonyDetails();
            }
        } else {
            loadTelephonyDetails();
        }

        // This request reuses request code 0, so its answer arrives through the same branches as
        // the phone-state request.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{ACCESS_NETWORK_STATE}, 0);
            } else {
                loadOsDetails();
            }
        } else {
            loadOsDetails();
        }

    }

    /**
     * Both blocks test the same condition, so a grant in the first result slot runs both loaders,
     * whichever request it answers. A denial runs neither.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // A cancelled request delivers empty result arrays
        if (requestCode == 0 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadTelephonyDetails();

            }
        }
        if (requestCode == 0 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadOsDetails();
            }
        }
    }

    /**
     * With a network, a com.facebook.ads banner is placed in the ads2 container. If that banner
     * reports an error, a startapp Banner is added to the same container, pinned to the bottom.
     * Without a network, the btm1 container is hidden so no empty ad space stays on screen.
     */
    private void AdLoadBanner() {

        if (CheckInternet.isNetworkAvailable(this)) {

            com.facebook.ads.AdView adView;
            String placementId = getResources().getString(R.string.fb_banner1);
            adView = new com.facebook.ads.AdView(this, placementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            // Add the ad view to your activity layout
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.ads2);

            adContainer.addView(adView);

            // Request an ad
            adView.loadAd();
            // Only onError is handled. A successful load needs no extra step because the view was
            // already added to the container.
            adView.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);

                    RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.ads2);

                    Banner startAppBanner = new Banner(DeviceDetails_Activity.this);

                    RelativeLayout.LayoutParams startAppBannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    startAppBannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    adContainer.addView(startAppBanner, startAppBannerParams);



                }

            });


        }else{

            RelativeLayout adcontainer = (RelativeLayout) findViewById(R.id.btm1);
            adcontainer.setVisibility(View.GONE);


        }

    }

}
