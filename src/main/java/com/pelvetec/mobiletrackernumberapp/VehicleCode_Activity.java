/*
 * Looks up a vehicle registration code or city name in the local `vehiclecode` SQLite table and
 * shows the matching city and code in an animated card. `onCreate` loads a banner ad, wires the
 * back arrow, fills the search box's suggestions from a string-array resource and opens the
 * database through `CodeDatabaseHelper`. The search button's listener runs the query and fills the
 * two text views, and `onDestroy` closes the helper.
 */
package com.pelvetec.mobiletrackernumberapp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class VehicleCode_Activity extends AppCompatActivity {

    AutoCompleteTextView searchInput;
    Button searchButton;
    TextView cityNameText, rtoText;
    ArrayList<String> items;
    CodeDatabaseHelper dbHelper;
    /**
     * Reassigned on every search and closed at the end of that search's try block.
     */
    Cursor cursor;
    private ImageView backImage;
    public CardView outputCard;
    public FrameLayout contentFrame;

    public VehicleCode_Activity() {
        items = new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the static flag on `MainActivity` only after the system back press; the back arrow
        // calls `finish()` directly, so that path leaves the flag unchanged.
        MainActivity.adShown = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_code_);

        AdView mAdView;

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        backImage = findViewById(R.id.iv_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        // initializing
        outputCard = findViewById(R.id.cv_output);
        searchInput = findViewById(R.id.searchRTO);
        searchButton = findViewById(R.id.btnSearchRTO);
        cityNameText = findViewById(R.id.txtCityName);
        rtoText = findViewById(R.id.txtRTO);
        dbHelper = new CodeDatabaseHelper(this);
        // The returned database is discarded; each search later asks the same helper for
        // `getWritableDatabase()`.
        dbHelper.getReadableDatabase();

        items = new ArrayList<>();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                VehicleCode_Activity.this,
                R.layout.list_item,
                getResources().getStringArray(R.array.rto_vehicle)
        );

        searchInput.setAdapter(adapter);
        // Suggestions from the `rto_vehicle` array appear only once at least two characters are
        // typed.
        searchInput.setThreshold(2);

        searchButton.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        // reject empty input
                        if(TextUtils.isEmpty(searchInput.getText().toString().trim())){
                            Toast.makeText(getApplicationContext(),"Please Enter Text",Toast.LENGTH_SHORT).show();
                        }

                        else{
                            Animation animFadeIn = AnimationUtils.loadAnimation(VehicleCode_Activity.this, R.anim.bottom_up);
                            outputCard.startAnimation(animFadeIn);
                            // The card is shown before the query runs, so it also appears when no
                            // row matches, with both fields blank.
                            outputCard.setVisibility(View.VISIBLE);

                            try {
                                String query = searchInput.getText().toString();
                                // The same input is bound to both placeholders, so a row matches
                                // when either its `vehicle_code` or its `vehicle_city` equals the
                                // whole input.
                                cursor =
                                        dbHelper
                                                .getWritableDatabase()
                                                .rawQuery("SELECT * FROM vehiclecode WHERE vehicle_code = ? or vehicle_city = ?", new String[]{query, query});

                                // Clearing first keeps a miss from showing the previous search's
                                // result.
                                cityNameText.setText("");
                                rtoText.setText("");
                                // the last matching row wins
                                while (cursor.moveToNext()) {
                                    // Columns are found by name because `SELECT *` fixes no column
                                    // order.
                                    cityNameText.setText(cursor.getString(cursor.getColumnIndex("vehicle_city")));
                                    rtoText.setText(cursor.getString(cursor.getColumnIndex("vehicle_code")));
                                }

                                cursor.close();

                                // The keyboard is hidden only when the query completes without an
                                // `SQLiteException`.
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

                            } catch (SQLiteException exception) {
                                // Database errors are only logged, and the card stays visible with
                                // whatever text was set before the error.
                                exception.printStackTrace();
                            }
                        }

                    }

                }
        );


    }

    @Override
    protected void onDestroy() {
        // Releases the helper's database before the activity is torn down.
        dbHelper.close();
        super.onDestroy();
    }
}
