/*
 * Test helpers that start screens the way the manifest routes them. launch resolves the launcher
 * intent. next takes the last intent an activity queued, and start resolves it against the
 * manifest before Robolectric builds and sets up the activity. Every step that can post work
 * (start, click, clickBackIcon) idles the main looper afterwards. waitFor repeats that idling
 * while other threads finish their work. offline changes state for a test, and text and shown read
 * views for assertions.
 */
package com.pelvetec.mobiletrackernumberapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Runs the app as the manifest joins it: the launcher first, then each screen that one asks for. */
final class Screens {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static HomeActivity launch() {
        // Using the package manager's launch intent follows whichever activity the manifest marks
        // as launcher. The HomeActivity return type assumes that activity is the one.
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** The menu, reached through the home and entry screens' start buttons. */
    static MainActivity menu() {
        HomeActivity home = launch();
        click(home, R.id.startApp);
        MainsplshActivity entry = next(home);
        click(entry, R.id.start);
        return next(entry);
    }

    /** Opens the screen that {@code from} last asked for, as the system would. */
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when the last action started nothing. getNextStartedActivity also removes the
        // intent it returns, so each next needs its own start.
        assertNotNull("no screen was started", intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        // Resolving against the package manager fails fast for a screen missing from the manifest,
        // which the system could not open either.
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("not in the manifest: " + intent, info);
        try {
            // setup drives the activity through create, start, resume and visible. The unchecked
            // cast means a wrong T fails only where the caller uses the result.
            T activity = Robolectric.buildActivity((Class<T>) Class.forName(info.activityInfo.name), intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void clickBackIcon(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every ImageButton child, and the navigation icon is one of them; any other
            // image button in the toolbar is clicked as well.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
    }

    /** Runs the main looper until the condition holds, while background work posts back to it. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 500 rounds of idling plus a 20 ms sleep, about ten seconds, then fails.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static void offline() {
        // A null active network is what CheckInternet reads as offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
