/*
 * Sets the shadow TelephonyManager's SIM values before opening the SIM screen, then checks the
 * four fields and that the back icon finishes the screen. A second test opens a fresh screen for
 * each state to check its words, including the fallback text for SIM_STATE_UNKNOWN.
 */
package com.pelvetec.mobiletrackernumberapp;

import static com.pelvetec.mobiletrackernumberapp.Screens.app;
import static com.pelvetec.mobiletrackernumberapp.Screens.click;
import static com.pelvetec.mobiletrackernumberapp.Screens.clickBackIcon;
import static com.pelvetec.mobiletrackernumberapp.Screens.menu;
import static com.pelvetec.mobiletrackernumberapp.Screens.next;
import static com.pelvetec.mobiletrackernumberapp.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class SimDetailsTest {

    /**
     * Returns the shadow of the application's telephony service, which the screen also reads, so
     * values set here are what it shows.
     */
    static ShadowTelephonyManager telephony() {
        return shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE));
    }

    @Test
    public void showsTheSimAndItsBackIconClosesIt() {
        // The values are set before the menu opens the screen, because the screen reads them only
        // once, in onCreate.
        telephony().setSimOperatorName("Airtel");
        telephony().setSimOperator("40410");
        telephony().setSimCountryIso("in");
        telephony().setSimState(TelephonyManager.SIM_STATE_READY);
        MainActivity menu = menu();
        click(menu, R.id.btn_sim_info);
        SimDetails_Activity screen = next(menu);

        assertEquals("Airtel", text(screen, R.id.operatorName));
        assertEquals("40410", text(screen, R.id.operatorCode));
        assertEquals("in", text(screen, R.id.simCountry));
        assertEquals("Ready", text(screen, R.id.simState));

        clickBackIcon(screen.toolbar);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachSimStateInWords() {
        int[] states = {TelephonyManager.SIM_STATE_ABSENT, TelephonyManager.SIM_STATE_PIN_REQUIRED,
                TelephonyManager.SIM_STATE_PUK_REQUIRED, TelephonyManager.SIM_STATE_NETWORK_LOCKED,
                TelephonyManager.SIM_STATE_UNKNOWN};
        // words[i] must match states[i]. SIM_STATE_UNKNOWN has no case of its own, so its entry
        // checks the default branch.
        String[] words = {"Absent", "PIN Required", "PUK Required", "Network Locked", "Unknown"};
        for (int i = 0; i < states.length; i++) {
            telephony().setSimState(states[i]);
            // setupActivity skips the menu. A fresh screen is needed for each state because the
            // state is read only in onCreate.
            SimDetails_Activity screen = Robolectric.setupActivity(SimDetails_Activity.class);
            assertEquals(words[i], text(screen, R.id.simState));
        }
    }
}
