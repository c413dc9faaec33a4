/*
 * Shows the activity_mainsplsh layout and opens MainActivity when the start image is tapped. This
 * screen is not finished, so it stays on the back stack beneath MainActivity.
 */
package com.pelvetec.mobiletrackernumberapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class MainsplshActivity extends AppCompatActivity {

    ImageView startButton, firstImage, secondImage;
    private long startTime = 0;
    public LinearLayout topLayout, bottomLayout;
    public String message;
    private ImageView iconImage;
    private TextView titleText;
    private TextView subtitleText;
    private RatingBar ratingBar;
    private ImageView arrowImage;
    boolean isBackPressed = false;
    private static int splashDelay = 110;
    private int counter = 0;
    private ImageView headerImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainsplsh);

        startButton = (ImageView) findViewById(R.id.start);


        // Each tap starts a new MainActivity on top of this screen.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainsplshActivity.this,MainActivity.class));
            }
        });




    }

    /**
     * Keeps the default back handling, so back closes this screen and returns to the one below it,
     * such as HomeActivity, whose start button opens it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
