/*
 * Lets the user type a PIN code or a city name, offering suggestions from a string array, and
 * looks the text up in the pincode table through CodeDatabaseHelper on each tap of search. The
 * helper is created in onCreate and closed in onDestroy, and each query's cursor is closed once
 * its rows are read. The result card becomes visible on the first non-empty search and stays
 * visible after that.
 */
package com.pelvetec.mobiletrackernumberapp;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Looks a PIN code or a place up in the pincode table.
 */
public class PINCode_Activity extends AppCompatActivity {

    AutoCompleteTextView searchInput;
    Button searchButton;
    TextView placeText, pinText;
    CodeDatabaseHelper dbHelper;
    private ImageView backImage;
    public CardView outputCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pincode_);

        backImage = findViewById(R.id.iv_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        outputCard = findViewById(R.id.cv_output);
        searchInput = findViewById(R.id.searchPIN);
        searchButton = findViewById(R.id.btnSearchPIN);
        placeText = findViewById(R.id.txtPlace);
        pinText = findViewById(R.id.txtPIN);
        dbHelper = new CodeDatabaseHelper(this);

        // Suggestions come from the pin_code string array resource, not from the table that is
        // searched.
        searchInput.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
                getResources().getStringArray(R.array.pin_code)));
        // Suggestions appear only once at least two characters are typed.
        searchInput.setThreshold(2);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "Please Enter Text", Toast.LENGTH_SHORT).show();
                    return;
                }
                outputCard.setVisibility(View.VISIBLE);
                // The emptiness check trims the text, but the query uses it as typed, so leading
                // or trailing spaces stay in the value being matched.
                String query = searchInput.getText().toString();
                // The same text is bound to both placeholders, so it can match either a code or a
                // city. Binding it as an argument keeps quotes in the text from changing the SQL.
                Cursor cursor = dbHelper.getWritableDatabase()
                        .rawQuery("SELECT * FROM pincode WHERE pin_code = ? or pin_city = ?", new String[]{query, query});
                // Both fields are cleared before reading, so a search that finds no row leaves
                // them blank instead of showing the previous result.
                placeText.setText("");
                pinText.setText("");
                // the last matching row wins
                while (cursor.moveToNext()) {
                    placeText.setText(cursor.getString(cursor.getColumnIndex("pin_city")));
                    pinText.setText(cursor.getString(cursor.getColumnIndex("pin_code")));
                }
                // Closing here releases the cursor on every search, including searches that return
                // no rows.
                cursor.close();
            }
        });
    }

    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }
}
