/*
 * Runs the home screen. It shows a native ad, fetches a list of promoted apps from a server into a
 * grid, and opens MainsplshActivity when the start image is tapped. onCreate hides the promo
 * views, starts a GetAppList task tagged "home", and loads a Facebook native ad that falls back to
 * NativeStart on error. GetAppList fills the three public static lists in parallel. Depending on
 * the tag kept in callstatus, it then binds a 4-column grid on the screen or a 3-column grid
 * inside the exit dialog. Back opens that dialog through ExitApp, which runs a second fetch tagged
 * "exit".
 */
package com.pelvetec.mobiletrackernumberapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends Activity {

    /**
     * Parallel lists filled by GetAppList.onPostExecute: index i of each holds the name, icon URL
     * and open URL of the same enabled entry. They are public static so other classes can read
     * them, and each successful fetch replaces all three with new lists.
     */
    public static ArrayList<String> appiconList;
    public static ArrayList<String> appnamelist;
    public static ArrayList<String> appopenlist;
    HttpURLConnection httpURLConnection;
    RecyclerView frame_grid;
    FrameGridAdapter frameGridAdapter;
    /**
     * Tag of the latest GetAppList call, "home" or "exit". It is written in doInBackground and
     * read in onPostExecute to pick which grid gets the adapter.
     */
    String callstatus;
    /**
     * One spinner dialog shared by every fetch: created in onCreate, shown in onPreExecute, and
     * dismissed in onPostExecute and onDestroy.
     */
    ProgressDialog pDialog;
    RelativeLayout animationview;
    ImageView startApp;
    Animation bounce;
    RecyclerView frame_grid_exit;
    private Animation mFadeIn;
    private Animation mFadeInScale;
    private Animation mFadeOut;

    /**
     * server_ad and moreapptag are made visible, and noserver_ad invisible, only once a fetch
     * yields at least one enabled app; until then onCreate leaves just noserver_ad showing.
     */
    LinearLayout server_ad, moreapptag;
    RelativeLayout noserver_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);

        // Initialises the StartApp SDK with the app id from resources before any ad is requested.
        StartAppSDK.init(this, getResources().getString(R.string.startapp_id), true);

        nativeAdContainer = (RelativeLayout) findViewById(R.id.nativeAds);
        // The native ad is requested only when a connection exists; otherwise its container is set
        // to GONE so it takes no layout space.
        if (CheckInternet.isNetworkAvailable(this)) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            AdLoadNative();
        } else {
            nativeAdContainer = (RelativeLayout) findViewById(R.id.nativeAds);
            nativeAdContainer.setVisibility(View.GONE);
        }

        server_ad = (LinearLayout) findViewById(R.id.server_ad);
            server_ad.setVisibility(View.GONE);
        noserver_ad = (RelativeLayout) findViewById(R.id.noserver_ad);
        noserver_ad.setVisibility(View.VISIBLE);
        pDialog = new ProgressDialog(this);

        moreapptag = (LinearLayout) findViewById(R.id.moreapptag);
        moreapptag.setVisibility(View.GONE);

            // The home fetch and the intro animation on animationview happen only with a network;
            // without one the promo views keep the state set just above.
            if (isNetworkAvailable()) {
                animationview = (RelativeLayout) findViewById(R.id.animationview);
                frame_grid = (RecyclerView) findViewById(R.id.style_grid);

                //get server data
                new GetAppList().execute("home");

                bounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sample_animation);
                animationview.setAnimation(bounce);
            }

        startApp = (ImageView)findViewById(R.id.startApp);
        startApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a connection the tap only shows a toast. With one, the start image plays
                // the bounce animation while MainsplshActivity is started straight away.
                if(isNetworkAvailable()) {
                    //Animation
                    bounce = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.bounce);
                    // Amplitude 0.2 and frequency 20 feed MyBounceInterpolator.getInterpolation;
                    // see that class for the curve they give.
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    bounce.setInterpolator(interpolator);
                    startApp.startAnimation(bounce);

                    Intent intent = new Intent(HomeActivity.this, MainsplshActivity.class);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(HomeActivity.this, "Please check your network connection...", Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    public boolean isNetworkAvailable() {
        return CheckInternet.isNetworkAvailable(this);
    }


    /**
     * Back does not close the screen directly. It opens the exit dialog, and only that dialog's
     * rate button finishes the activity.
     */
    @Override
    public void onBackPressed() {

        ExitApp();
    }

    @Override
    protected void onDestroy() {
        // A fetch still running when the screen goes must not leave its spinner behind.
        pDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Builds the exit dialog from rate_dialog, starts the "exit" fetch if online, styles the texts
     * and wires both buttons before showing. The fetch is asynchronous, so the dialog appears
     * first and its grid fills when onPostExecute runs.
     */
    public void ExitApp() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.rate_dialog, null);
        builder.setView(view);
        final AlertDialog b = builder.create();

        final Button btn_rate_us = (Button) view.findViewById(R.id.btn_rate_us);
        final Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        TextView uppertext = (TextView) view.findViewById(R.id.uppertext);
        // Kept in a field because GetAppList.onPostExecute binds this grid later, after this
        // method has returned.
        frame_grid_exit =(RecyclerView) view.findViewById(R.id.style_grid_exit);
            if(isNetworkAvailable()) {
                //get server data
                new GetAppList().execute("exit");
            }



        // The font is loaded from assets on each dialog open and applied to both buttons and the
        // title text.
        Typeface avenirMedium = Typeface.createFromAsset(getAssets(), "fonts/avenirltstd_medium.otf");

        btn_rate_us.setTypeface(avenirMedium);
        btn_cancle.setTypeface(avenirMedium);
        uppertext.setTypeface(avenirMedium);

        btn_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calls Activity's default back handling, which skips this class's override that
                // would reopen the dialog. It then finishes the activity and closes the dialog.
                HomeActivity.super.onBackPressed();
                HomeActivity.this.finish();
                b.cancel();
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                b.cancel();

            }
        });
        b.show();
    }



    /**
     * Downloads the promo list off the main thread and binds it on the main thread. Pass "home" or
     * "exit" as the single parameter to choose which grid gets the adapter.
     */
    private class GetAppList extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog.setMessage("Getting Data ...");
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the spinner stays until onPostExecute or onDestroy dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        public String doInBackground(String... params) {
             callstatus = params[0];
            try {
                URL url = new URL("https://apppromotion.example/api/video_subcategory.php?category=" + "app1");
                httpURLConnection = (HttpURLConnection) url.openConnection();

                httpURLConnection.setRequestMethod("GET");
                InputStream inputStream = httpURLConnection.getInputStream();
                // Bytes are decoded as ISO-8859-1 and lines are joined with no separator. JSON
                // ignores whitespace between tokens, so the lost line breaks and the leading space
                // in data do not stop parsing.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));

                String line;
                String data = " ";
                while ((line = reader.readLine()) != null) {
                    data = data + line;
                }
                Log.d("Data is.....", data);

                reader.close();
                inputStream.close();
                return data;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on both the success and failure paths, so the connection is released either
                // way.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }

            return null;
        }

        @Override
        @SuppressLint("LongLogTag")
        public void onPostExecute(String s) {
            pDialog.dismiss();
            // A null result skips everything, leaving the promo views and lists as they were.
            if (s != null) {
                Log.d("GETTING JSON IS", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a response whose "success" is the string "1" is used. Any other value,
                    // or a JSONException from malformed text, leaves the lists and views
                    // unchanged.
                    if (Objects.equals(jsonObject.getString("success"), "1")) {
                        try {
                            // Fresh lists replace the previous ones, so results never build up
                            // across fetches. A missing key in an entry throws to the inner catch:
                            // the lists keep only the entries read before it, and no grid is
                            // bound.
                            appnamelist = new ArrayList<String>();
                            appiconList = new ArrayList<String>();
                            appopenlist = new ArrayList<String>();

                            JSONArray appArray = jsonObject.getJSONArray("video");
                            for (int i = 0; i < appArray.length(); i++) {
                                JSONObject appNode = appArray.getJSONObject(i);
                                // Entries whose enabled_status is not exactly "yes" are skipped,
                                // so the lists can be shorter than the array. For example, 5
                                // entries with 2 disabled give 3 apps.
                                if (appNode.getString("enabled_status").equals("yes")) {
                                    appnamelist.add(appNode.getString("subcategory"));

                                    String applink = appNode.getString("subcategory_icon");
                                    // Only spaces are percent-encoded, e.g. "my icon.png" becomes
                                    // "my%20icon.png"; no other character is escaped.
                                    appiconList.add(applink.replace(" ", "%20"));

                                    appopenlist.add(appNode.getString("vid_url"));

                                    Log.d("====>>", "onPostExecute: listdataaaaaaaaaaaaaaaa " + appnamelist + appiconList + appopenlist);
                                }
                            }





                            // With zero enabled apps the promo views stay hidden, though the grid
                            // below is still bound.
                            if (appiconList.size() >= 1) {
                                server_ad.setVisibility(View.VISIBLE);
                                noserver_ad.setVisibility(View.INVISIBLE);
                                moreapptag.setVisibility(View.VISIBLE);
                            }


                            // Home uses 4 columns on the screen and exit uses 3 in the dialog.
                            // Both assign the one frameGridAdapter field, so the newer adapter
                            // replaces the reference.
                            if (callstatus.equals("home")) {

                                GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeActivity.this, 4);
                                frame_grid.setLayoutManager(gridLayoutManager);
                                frameGridAdapter = new FrameGridAdapter(HomeActivity.this);
                                Log.d("Data Receive from :::>>>", frameGridAdapter + "");
                                frame_grid.setAdapter(frameGridAdapter);
                            }

                                if (callstatus.equals("exit")) {
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeActivity.this, 3);
                                frame_grid_exit.setLayoutManager(gridLayoutManager);
                                frameGridAdapter = new FrameGridAdapter(HomeActivity.this);
                                frame_grid_exit.setAdapter(frameGridAdapter);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }



    /**
     * Bounce curve f(t) = 1 - e^(-t/mAmplitude) * cos(mFrequency * t): it starts at 0, overshoots,
     * and settles toward 1. With amplitude 0.2 and frequency 20, t = 0.1 gives 1 - 0.607 * cos 2 ≈
     * 1.25, while t = 1 gives about 0.997. A smaller amplitude damps the swings faster.
     */
    class MyBounceInterpolator implements Interpolator {
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

    RelativeLayout nativeAdContainer, NativeAdsStartApp;
    private NativeAd nativeAd;

    /**
     * Requests a Facebook native ad with the fb_native placement id. onAdLoaded renders it 300
     * tall into the nativeAds container, onError hands off to NativeStart, and the other callbacks
     * do nothing.
     */
    private void AdLoadNative() {
        final NativeAd nativeAd = new NativeAd(HomeActivity.this, getResources().getString(R.string.fb_native));

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                View adView = NativeAdView.render(HomeActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);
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
     * Swaps the failed native ad area for the sNativeAds view. Tapping that view opens the Play
     * Store page for MainAds.NativeAdsPackage.
     */
    private void NativeStart() {
        nativeAdContainer = (RelativeLayout) findViewById(R.id.nativeAds);
        nativeAdContainer.setVisibility(View.GONE);

        NativeAdsStartApp = (RelativeLayout) findViewById(R.id.sNativeAds);
        NativeAdsStartApp.setVisibility(View.VISIBLE);

        NativeAdsStartApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + MainAds.NativeAdsPackage));
                startActivity(i);
            }
        });

    }
}
