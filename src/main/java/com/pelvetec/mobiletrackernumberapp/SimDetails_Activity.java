/*
 * Reads the SIM's operator name, operator code, country code and state from TelephonyManager once,
 * in onCreate, and shows them as text. Nothing is refreshed if the SIM changes while the screen is
 * open. simStateName turns the state number into words, and the toolbar's back icon closes the
 * screen.
 */
package com.pelvetec.mobiletrackernumberapp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the SIM's operator, operator code, country and state. None of these needs a permission.
 */
public class SimDetails_Activity extends AppCompatActivity {

    private TextView operatorNameView;
    private TextView operatorCodeView;
    private TextView countryView;
    private TextView simStateView;

    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_details_);

        toolbar = findViewById(R.id.toolBar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The service is fetched once and serves all four values below.
        TelephonyManager telephonyManager = (TelephonyManager)
                getSystemService(Context.TELEPHONY_SERVICE);

        operatorNameView = findViewById(R.id.operatorName);
        operatorCodeView = findViewById(R.id.operatorCode);
        countryView = findViewById(R.id.simCountry);
        simStateView = findViewById(R.id.simState);

        operatorNameView.setText(telephonyManager.getSimOperatorName());
        // MCC and MNC, e.g. "40410"
        operatorCodeView.setText(telephonyManager.getSimOperator());
        // The country code is shown as returned, for example "in", with no mapping to a country
        // name.
        countryView.setText(telephonyManager.getSimCountryIso());
        // getSimState returns an int, so simStateName turns it into words before it is shown.
        simStateView.setText(simStateName(telephonyManager.getSimState()));
    }

    /**
     * Maps five states to words. Every other value, including SIM_STATE_UNKNOWN and states such as
     * SIM_STATE_NOT_READY, falls through to "Unknown".
     */
    private static String simStateName(int simState) {
        switch (simState) {
            case TelephonyManager.SIM_STATE_READY:
                return "Ready";
            case TelephonyManager.SIM_STATE_ABSENT:
                return "Absent";
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                return "PIN Required";
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return "PUK Required";
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                return "Network Locked";
            default:
                return "Unknown";
        }
    }
}
