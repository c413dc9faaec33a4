/*
 * Takes a country code and a number and looks the pair up through TrueCallManager, which is
 * created and opened once in onCreate. Its helper is closed in onDestroy. Each search fills the
 * name and location from the first matching row, or shows "Number not found", and then closes the
 * cursor it received.
 */
package com.pelvetec.mobiletrackernumberapp;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Caller tracker. Looks a number and its country code up in the truecall table.
 */
public class Search_Number extends AppCompatActivity {

    EditText countryCodeInput, numberInput;
    Button searchButton;
    TextView nameText, locationText;
    TrueCallManager trueCallManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_number);

        countryCodeInput = findViewById(R.id.edtCountryCode);
        numberInput = findViewById(R.id.edtNumber);
        searchButton = findViewById(R.id.btnSearchNumber);
        nameText = findViewById(R.id.txtName);
        locationText = findViewById(R.id.txtLocation);
        // createDatabase and openDatabase each return a TrueCallManager, so the field holds the
        // instance at the end of the chain, and the click handler queries that instance.
        trueCallManager = new TrueCallManager(this).createDatabase().openDatabase();

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countrycode = countryCodeInput.getText().toString().trim();
                String number = numberInput.getText().toString().trim();
                // Both fields are required after trimming. If either is empty, the user gets a
                // toast and no query runs.
                if (TextUtils.isEmpty(countrycode) || TextUtils.isEmpty(number)) {
                    Toast.makeText(getApplicationContext(), "Please Enter Number", Toast.LENGTH_SHORT).show();
                    return;
                }
                // queryNumber leaves the cursor on the first match, if there is one.
                Cursor cursor = trueCallManager.queryNumber(number, countrycode);
                // Only the row the cursor stands on is shown, even when several rows match.
                if (cursor.getCount() > 0) {
                    nameText.setText(cursor.getString(cursor.getColumnIndex("name")));
                    locationText.setText(cursor.getString(cursor.getColumnIndex("location")));
                } else {
                    nameText.setText("Number not found");
                    // Clearing the location keeps a place from an earlier hit from appearing next
                    // to the not-found text.
                    locationText.setText("");
                }
                cursor.close();
            }
        });
    }

    @Override
    protected void onDestroy() {
        trueCallManager.helper.close();
        super.onDestroy();
    }
}
