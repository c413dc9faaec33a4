/*
 * Checks the vehicle code screen under Robolectric: each test builds the main menu, opens the
 * screen by its button, types into searchInput and presses search. It then reads the city and code
 * fields, the latest toast or the suggestion adapter. The helpers below keep that order of open,
 * search and check for every test.
 */
package com.pelvetec.mobiletrackernumberapp;

import static com.pelvetec.mobiletrackernumberapp.Screens.click;
import static com.pelvetec.mobiletrackernumberapp.Screens.menu;
import static com.pelvetec.mobiletrackernumberapp.Screens.next;
import static com.pelvetec.mobiletrackernumberapp.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VehicleCodeTest {

    /**
     * The click comes first, and next(menu) is then given the menu that launched the screen.
     */
    static VehicleCode_Activity open(MainActivity menu) {
        click(menu, R.id.btn_vehical);
        return next(menu);
    }

    /**
     * Text is set before the click, since in these tests the click is what starts each lookup.
     */
    static void search(VehicleCode_Activity screen, String text) {
        screen.searchInput.setText(text);
        click(screen, R.id.btnSearchRTO);
    }

    /**
     * Both fields are compared, so stale text left in either one fails the check.
     */
    static void assertFound(VehicleCode_Activity screen, String city, String code) {
        assertEquals(city, screen.cityNameText.getText().toString());
        assertEquals(code, screen.rtoText.getText().toString());
    }

    @Test
    public void codeGivesCityAndCityGivesCodeAlsoOnASecondOpening() {
        MainActivity menu = menu();
        VehicleCode_Activity screen = open(menu);
        search(screen, "MH01");
        assertTrue(screen.outputCard.isShown());
        assertFound(screen, "Mumbai Central", "MH01");
        search(screen, "Pune");
        assertFound(screen, "Pune", "MH12");

        // the second opening finds the copied file already there
        screen.finish();
        VehicleCode_Activity again = open(menu);
        search(again, "KA01");
        assertFound(again, "Bengaluru Central", "KA01");
    }

    @Test
    public void unknownCodeLeavesBlankAndEmptyFieldSaysSo() {
        VehicleCode_Activity screen = open(menu());
        // MH01 first fills both fields, so the blanks after ZZ99 show they were cleared and not
        // merely never set.
        search(screen, "MH01");
        search(screen, "ZZ99");
        assertFound(screen, "", "");

        // Blanks alone count as empty: a toast is expected, not a search.
        search(screen, "  ");
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoTypedCharactersShowSuggestions() throws Exception {
        VehicleCode_Activity screen = open(menu());
        screen.searchInput.setText("MH");
        // Polled rather than checked at once, until the adapter holds eight entries for MH.
        waitFor(() -> screen.searchInput.getAdapter().getCount() == 8);
        assertEquals("MH01", screen.searchInput.getAdapter().getItem(0));
    }
}
