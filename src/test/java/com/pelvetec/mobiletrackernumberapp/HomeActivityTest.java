/*
 * Checks the launcher screen. With a network, the fallback ad view sNativeAds shows instead of
 * nativeAds, and clicking it starts a view intent for the store page of MainAds.NativeAdsPackage.
 * Without a network, both ad views stay hidden. Start opens the entry screen only while the device
 * is online.
 */
package com.pelvetec.mobiletrackernumberapp;

import static com.pelvetec.mobiletrackernumberapp.Screens.click;
import static com.pelvetec.mobiletrackernumberapp.Screens.launch;
import static com.pelvetec.mobiletrackernumberapp.Screens.next;
import static com.pelvetec.mobiletrackernumberapp.Screens.offline;
import static com.pelvetec.mobiletrackernumberapp.Screens.shown;
import static com.pelvetec.mobiletrackernumberapp.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeShowsFallbackAdThatOpensItsStorePage() throws Exception {
        HomeActivity home = launch();
        // waitFor keeps idling and sleeping until the fallback view shows, failing after 500
        // rounds.
        waitFor(() -> shown(home, R.id.sNativeAds));
        assertFalse(shown(home, R.id.nativeAds));

        click(home, R.id.sNativeAds);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page address is built from the fixed prefix plus MainAds.NativeAdsPackage, so
        // it follows that constant.
        assertEquals("https://play.google.com/store/apps/details?id=" + MainAds.NativeAdsPackage, store.getDataString());
    }

    @Test
    public void withNoNetworkTheAdAreaStaysHidden() {
        // Going offline before launch means the screen sees no network from onCreate on.
        offline();
        HomeActivity home = launch();
        assertFalse(shown(home, R.id.nativeAds));
        assertFalse(shown(home, R.id.sNativeAds));
    }

    @Test
    public void startOpensTheEntryScreen() {
        HomeActivity home = launch();
        click(home, R.id.startApp);
        assertTrue(next(home) instanceof MainsplshActivity);
    }

    @Test
    public void startWithNoNetworkSaysSo() {
        HomeActivity home = launch();
        // Going offline after launch but before the click shows that the network check runs when
        // start is pressed, not only when the screen starts.
        offline();
        click(home, R.id.startApp);
        assertEquals("Please check your network connection...", ShadowToast.getTextOfLatestToast());
        // No intent is queued, so the home screen stays where it is.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
