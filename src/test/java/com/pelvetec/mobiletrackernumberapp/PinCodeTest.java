/*
 * Drives the PIN code screen: a code finds its place, and a place finds its code. An unknown code
 * blanks both fields even right after a hit, and an empty field gives a toast.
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
public class PinCodeTest {

    /**
     * Sets the input directly, presses search and returns the place, then the code. Callers join
     * them with a comma, so an empty result joins to ",".
     */
    static String[] search(PINCode_Activity screen, String text) {
        screen.searchInput.setText(text);
        click(screen, R.id.btnSearchPIN);
        return new String[]{screen.placeText.getText().toString(), screen.pinText.getText().toString()};
    }

    @Test
    public void pinCodeGivesPlaceAndPlaceGivesPinCode() {
        MainActivity menu = menu();
        click(menu, R.id.btn_pin);
        PINCode_Activity screen = next(menu);
        assertEquals("New Delhi,110001", String.join(",", search(screen, "110001")));
        assertEquals("Mumbai,400001", String.join(",", search(screen, "Mumbai")));
    }

    @Test
    public void unknownCodeLeavesBlankAndEmptyFieldSaysSo() {
        MainActivity menu = menu();
        click(menu, R.id.btn_pin);
        PINCode_Activity screen = next(menu);
        // A hit comes first, so the blank result for 999999 proves the fields are cleared, not
        // just left untouched.
        search(screen, "110001");
        assertEquals(",", String.join(",", search(screen, "999999")));

        search(screen, "");
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
    }
}
