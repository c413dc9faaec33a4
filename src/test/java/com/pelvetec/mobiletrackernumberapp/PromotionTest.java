/*
 * Runs one PromotionServer for the whole class, serving apps.json and an icon file from a temp
 * folder with a keystore named by the promotion.keystore system property. Each test rewrites
 * apps.json through serve before launching, so the home screen and the exit dialog fetch the
 * chosen answer. The tests check which apps the grids list, their span counts, icon loading and
 * store intents. They also cover the placeholder shown when the answer fails or lists nothing
 * enabled, the exit dialog's two buttons, and that leaving mid-fetch dismisses the progress
 * dialog.
 */
package com.pelvetec.mobiletrackernumberapp;

import static com.pelvetec.mobiletrackernumberapp.Screens.idle;
import static com.pelvetec.mobiletrackernumberapp.Screens.launch;
import static com.pelvetec.mobiletrackernumberapp.Screens.shown;
import static com.pelvetec.mobiletrackernumberapp.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import promotion.PromotionServer;

/** The home screen's and the exit dialog's grids, filled from the promotion server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /**
     * data is the apps.json path that serve overwrites. The tests expect a fresh answer per
     * launch, so the server reads the file on each request.
     */
    static Path data;
    static PromotionServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        Path folder = Files.createTempDirectory("promotion");
        data = folder.resolve("apps.json");
        // Only "an icon.png" exists in the folder, so Finder's icon can be served while the other
        // two icon names point to no file.
        Files.copy(Paths.get("src/main/res/drawable/placeholder.png"), folder.resolve("an icon.png"));
        // start returns the server, so the field holds the running instance, and stopServer stops
        // it once after all tests.
        server = new PromotionServer(data, folder, Paths.get(System.getProperty("promotion.keystore")),
                "promotion".toCharArray()).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Two apps with the given enabled_status, and a third that is not enabled. */
    static void serve(String success, String enabled) throws Exception {
        // Files.write replaces the whole file each time, so no answer carries over. success and
        // enabled go in as strings, and the third app is always "no", so at most two apps pass the
        // filter.
        Files.write(data, ("{\"success\": \"" + success + "\", \"video\": ["
                + "{\"subcategory\": \"Finder\", \"subcategory_icon\": \"an icon.png\", \"vid_url\": \"com.example.finder\", \"enabled_status\": \"" + enabled + "\"},"
                + "{\"subcategory\": \"Codes\", \"subcategory_icon\": \"none.png\", \"vid_url\": \"com.example.codes\", \"enabled_status\": \"" + enabled + "\"},"
                + "{\"subcategory\": \"Hidden\", \"subcategory_icon\": \"none.png\", \"vid_url\": \"com.example.hidden\", \"enabled_status\": \"no\"}]}").getBytes());
    }

    @Test
    public void gridShowsEnabledAppsAndOpensTheirStorePage() throws Exception {
        serve("1", "yes");
        HomeActivity home = launch();
        // server_ad becoming visible marks the fetch as done and the grid as filled.
        waitFor(() -> shown(home, R.id.server_ad));
        assertTrue(shown(home, R.id.moreapptag));
        // Once apps arrive, the placeholder is set to INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.noserver_ad).getVisibility());

        RecyclerView grid = home.findViewById(R.id.style_grid);
        // The home grid uses four columns. Of the three apps served, only the two enabled ones
        // become items.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        View first = grid.getChildAt(0);
        assertEquals("Finder", ((TextView) first.findViewById(R.id.appname)).getText().toString());
        ImageView icon = first.findViewById(R.id.grid_image);
        // The icon view starts with a placeholder drawable, and the test waits until the loaded
        // image replaces it.
        Drawable placeholder = icon.getDrawable();
        assertNotNull(placeholder);
        waitFor(() -> icon.getDrawable() != placeholder);

        // Clicking the icon opens the store page built from the app's vid_url.
        icon.performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.finder", store.getDataString());
    }

    @Test
    public void placeholderStaysWithoutSuccessOrAnEnabledApp() throws Exception {
        // Two failing answers: success "0" with enabled apps, and success "1" with nothing
        // enabled. Both must leave the placeholder showing.
        for (String[] answer : new String[][]{{"0", "yes"}, {"1", "no"}}) {
            serve(answer[0], answer[1]);
            HomeActivity home = launch();
            // The progress dialog closing marks the fetch as finished, whatever it returned.
            waitFor(() -> !home.pDialog.isShowing());
            assertFalse(shown(home, R.id.server_ad));
            assertTrue(shown(home, R.id.noserver_ad));
        }
    }

    @Test
    public void backOpensExitDialogWithItsOwnGrid() throws Exception {
        serve("1", "yes");
        HomeActivity home = launch();
        waitFor(() -> shown(home, R.id.server_ad));

        home.onBackPressed();
        // The exit dialog holds its own grid and fetches again, so the test waits for both an
        // adapter and the spinner to close.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView grid = dialog.findViewById(R.id.style_grid_exit);
        waitFor(() -> grid.getAdapter() != null && !home.pDialog.isShowing());
        // The exit grid uses three columns, against the home grid's four, and lists the same two
        // enabled apps.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());

        // btn_cancle only dismisses the dialog, and the home screen keeps running.
        dialog.findViewById(R.id.btn_cancle).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // btn_rate_us in a fresh exit dialog is the button that finishes the home screen.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_rate_us).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void leavingWhileTheExitFetchRunsClosesItsSpinner() throws Exception {
        serve("1", "yes");
        HomeActivity home = launch();
        waitFor(() -> !home.pDialog.isShowing());

        // No idling between the steps, so the exit fetch is still running when the screen goes.
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_rate_us).performClick();
        // Destroying the screen while the fetch is still running must dismiss pDialog immediately.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(home);
        assertFalse(home.pDialog.isShowing());
        // The fetch still completes after the destroy and sets the exit grid's adapter.
        waitFor(() -> home.frame_grid_exit.getAdapter() != null);
    }
}
