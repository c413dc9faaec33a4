/*
 * Drives the caller tracker screen and compares its two result fields joined by "|". Two known
 * pairs give their name and location in turn on the same screen. A known number under another
 * country code gives "Number not found" with a blank location, and an empty number gives a toast.
 */
package com.pelvetec.mobiletrackernumberapp;

import static com.pelvetec.mobiletrackernumberapp.Screens.click;
import static com.pelvetec.mobiletrackernumberapp.Screens.menu;
import static com.pelvetec.mobiletrackernumberapp.Screens.next;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchNumberTest {

    static String search(Search_Number screen, String countrycode, String number) {
        screen.countryCodeInput.setText(countrycode);
        screen.numberInput.setText(number);
        click(screen, R.id.btnSearchNumber);
        // Both getText results are CharSequences, joined as "name|location", so a blank location
        // leaves a trailing "|".
        return screen.nameText.getText() + "|" + screen.locationText.getText();
    }

    static Search_Number open() {
        MainActivity menu = menu();
        click(menu, R.id.caller_tracker);
        return next(menu);
    }

    @Test
    public void numberAndCountryCodeGiveTheCallerAgainAndAgain() {
        Search_Number screen = open();
        assertEquals("Ravi Kumar|Delhi, India", search(screen, "91", "9876543210"));
        // A second search on the same screen shows that each search replaces the previous result.
        assertEquals("John Miller|Washington, USA", search(screen, "1", "2025550143"));
    }

    @Test
    public void unknownNumberSaysSoAndEmptyFieldGivesAToast() {
        Search_Number screen = open();
        // This is the number of the first hit but with country code 44, so a match needs both the
        // number and the country code.
        assertEquals("Number not found|", search(screen, "44", "9876543210"));

        search(screen, "91", "");
        assertEquals("Please Enter Number", ShadowToast.getTextOfLatestToast());
    }
}
