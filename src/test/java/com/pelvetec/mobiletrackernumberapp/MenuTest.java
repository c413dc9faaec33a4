/*
 * Checks the path from the launcher through the entry screen to the menu. On the menu, it checks
 * that the fallback native ad shows and that each button opens its own screen class, pairing
 * buttons with screens through two parallel arrays.
 */
package com.pelvetec.mobiletrackernumberapp;

import static com.pelvetec.mobiletrackernumberapp.Screens.click;
import static com.pelvetec.mobiletrackernumberapp.Screens.launch;
import static com.pelvetec.mobiletrackernumberapp.Screens.menu;
import static com.pelvetec.mobiletrackernumberapp.Screens.next;
import static com.pelvetec.mobiletrackernumberapp.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void entryScreenStartOpensTheMenu() {
        HomeActivity home = launch();
        click(home, R.id.startApp);
        MainsplshActivity entry = next(home);
        click(entry, R.id.start);
        assertTrue(next(entry) instanceof MainActivity);
    }

    @Test
    public void menuShowsFallbackAdAndEachButtonOpensItsScreen() {
        MainActivity menu = menu();
        assertTrue(shown(menu, R.id.sNativeAds));
        assertFalse(shown(menu, R.id.nativeAds));

        // btn_std is expected to queue no screen at all.
        click(menu, R.id.btn_std);
        assertNull(shadowOf(menu).getNextStartedActivity());

        // buttons[i] must open screens[i], so the two arrays must keep the same length and order.
        int[] buttons = {R.id.caller_tracker, R.id.btn_isd, R.id.btn_pin, R.id.btn_vehical, R.id.btn_sim_info, R.id.btn_device_info};
        Class<?>[] screens = {Search_Number.class, ISDTabActivity.class, PINCode_Activity.class, VehicleCode_Activity.class,
                SimDetails_Activity.class, DeviceDetails_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            // next removes the queued intent, so each click is checked only against the screen it
            // started.
            click(menu, buttons[i]);
            assertEquals(screens[i], next(menu).getClass());
        }
    }
}
