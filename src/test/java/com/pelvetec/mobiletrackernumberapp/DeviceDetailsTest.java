/*
 * Checks the device details screen reached from the menu. Before READ_PHONE_STATE is granted, the
 * IMEI field is empty. Once the grant result arrives, the field shows the device id set on the
 * shadow TelephonyManager, next to the Build fields, and a Banner is appended to the ad area. When
 * the device is offline, the banner area stays hidden.
 */
package com.pelvetec.mobiletrackernumberapp;

import static android.Manifest.permission.READ_PHONE_STATE;
import static com.pelvetec.mobiletrackernumberapp.Screens.app;
import static com.pelvetec.mobiletrackernumberapp.Screens.click;
import static com.pelvetec.mobiletrackernumberapp.Screens.clickBackIcon;
import static com.pelvetec.mobiletrackernumberapp.Screens.idle;
import static com.pelvetec.mobiletrackernumberapp.Screens.menu;
import static com.pelvetec.mobiletrackernumberapp.Screens.next;
import static com.pelvetec.mobiletrackernumberapp.Screens.offline;
import static com.pelvetec.mobiletrackernumberapp.Screens.shown;
import static com.pelvetec.mobiletrackernumberapp.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsTest {

    /**
     * Walks the launcher, entry and menu screens through Screens.menu, then opens the device
     * screen through the intent that the device info button queues.
     */
    static DeviceDetails_Activity open() {
        MainActivity menu = menu();
        click(menu, R.id.btn_device_info);
        return next(menu);
    }

    @Test
    public void onceGrantedShowsDeviceAndOsWithFallbackBanner() {
        // The device id is set before the screen opens, so only the missing permission keeps it
        // from being shown.
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240051111110");
        DeviceDetails_Activity screen = open();
        assertEquals("", text(screen, R.id.imeiNumber));

        // the user grants the permission that the screen asked for
        shadowOf((Application) app()).grantPermissions(READ_PHONE_STATE);
        // The grant is recorded on the shadow application before the callback runs, so any
        // permission check made inside the callback sees it as granted. Request code 0 is passed.
        screen.onRequestPermissionsResult(0, new String[]{READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("358240051111110", text(screen, R.id.imeiNumber));
        assertEquals(Build.MODEL, text(screen, R.id.model));
        assertEquals(Build.BRAND, text(screen, R.id.brand));
        assertEquals(Build.MANUFACTURER, text(screen, R.id.manufact));
        assertEquals(Build.HARDWARE, text(screen, R.id.hardware));
        // osInstall is expected as the literal "UnKnown", with exactly that capitalisation.
        assertEquals("UnKnown", text(screen, R.id.osInstall));
        assertEquals(Build.VERSION.RELEASE, text(screen, R.id.androidVersion));
        assertEquals(Build.TYPE, text(screen, R.id.binaryType));

        ViewGroup ads = screen.findViewById(R.id.ads2);
        // Idling runs the posted work first. The Banner is expected as the last child of ads2,
        // after whatever the layout already holds.
        idle();
        assertTrue(ads.getChildAt(ads.getChildCount() - 1) instanceof Banner);

        // clickBackIcon presses the toolbar's navigation button, which is expected to finish the
        // screen.
        clickBackIcon(screen.toolbar);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoNetworkTheBannerAreaIsHidden() {
        MainActivity menu = menu();
        // Going offline after the menu is up but before the click means only the device screen
        // sees no network.
        offline();
        click(menu, R.id.btn_device_info);
        DeviceDetails_Activity screen = next(menu);
        assertFalse(shown(screen, R.id.btm1));
    }
}
