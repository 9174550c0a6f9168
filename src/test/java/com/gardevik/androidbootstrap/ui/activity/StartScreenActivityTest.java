/*
 * Robolectric tests for the start screen's routing. Each launch writes the Realtime Database
 * server node, starts the screen as the launcher would, advances the main looper five seconds and
 * reads which activity was started. Preference flags set before the launch choose among
 * onboarding, policy, premium and the main screen. A node saying the server is not running leads
 * to a maintenance alert instead. tearDown destroys the last screen and clears the node, so the
 * next test starts without one.
 */
package com.gardevik.androidbootstrap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.TestBackend;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.AppPreferences.Key;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartScreenActivityTest {
    private BackendServer backend;
    private AppPreferences prefs;
    /**
     * The last launched screen, kept so the next launch and tearDown can take it through pause,
     * stop and destroy.
     */
    private ActivityController<StartScreenActivity> screen;

    @Before
    public void setUp() {
        shadowOf(Looper.getMainLooper()).idle(); // BaseApplication's billing answer (unpaid) settles first
        backend = TestBackend.start();
        // The application's own preferences, the ones the screen reads and writes.
        prefs = BaseApplication.getApp().appPreference;
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // Clearing the node keeps one test's running flag and base URL from reaching the next.
        FirebaseDatabase.getInstance().getReference().child("server").setValue(null);
        backend.stop();
    }

    /** Launches the app as the launcher does, with the "server" node saying running or not; returns the screen it opens. */
    private Intent launch(boolean running, String baseUrl) {
        Map<String, Object> server = new HashMap<>();
        server.put("isRunning", running);
        server.put("baseUrl", baseUrl);
        FirebaseDatabase.getInstance().getReference().child("server").setValue(server);
        // Only one start screen lives at a time, so a second launch within a test does not leave
        // the first one still routing.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartScreenActivity.class);
        screen = Robolectric.buildActivity(StartScreenActivity.class, launcher).setup();
        // Five seconds of looper time covers the screen's wait before routing. The returned intent
        // is null when no screen was opened, as with the maintenance alert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(screen.get()).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstVisitOpensOnBoardingAndTakesBaseUrlFromServerNode() {
        // A second backend on port 0 gets its own free port and so a different base URL. That
        // shows the stored base URL came from the node and not from the default backend.
        BackendServer other = BackendServer.start(0);
        try {
            assertEquals(OnBoardingActivity.class.getName(), target(launch(true, other.baseUrl())));
            assertTrue(prefs.getBoolean(Key.IS_VISITTED));
            assertEquals(other.baseUrl(), prefs.getString(Key.BASE_URL));
        } finally {
            other.stop();
        }
    }

    @Test
    public void termsNotAcceptedOpensPolicy() {
        prefs.put(Key.IS_VISITTED, true);
        assertEquals(PolicyActivity.class.getName(), target(launch(true, backend.baseUrl())));
    }

    @Test
    public void withAdsPremiumOpensOnEveryOtherLaunch() {
        prefs.put(Key.IS_VISITTED, true);
        prefs.put(Key.Is_Term_Accepted, true);
        // The first launch opens premium and sets the counter to 1. The next opens the main screen
        // and resets the counter to 0, so premium shows on alternate launches.
        assertEquals(PremiumActivity.class.getName(), target(launch(true, backend.baseUrl())));
        assertEquals(1, prefs.getInt(Key.Counter_For_Premium, 0));
        assertEquals(MainWithDrawerActivity.class.getName(), target(launch(true, backend.baseUrl())));
        assertEquals(0, prefs.getInt(Key.Counter_For_Premium, -1));
    }

    @Test
    public void noAdsOpensMain() {
        prefs.put(Key.IS_VISITTED, true);
        prefs.put(Key.Is_Term_Accepted, true);
        prefs.put(Key.IS_NO_ADS_ENABLED, true);
        assertEquals(MainWithDrawerActivity.class.getName(), target(launch(true, backend.baseUrl())));
        // With ads turned off, the counter is left at 0.
        assertEquals(0, prefs.getInt(Key.Counter_For_Premium, 0));
    }

    @Test
    public void leavingBeforeTheDelayRoutesOnlyAfterComingBack() {
        // Built without the launcher intent. The screen is paused and stopped right after setup,
        // before its wait ends.
        FirebaseDatabase.getInstance().getReference().child("server").setValue(Map.<String, Object>of("isRunning", true, "baseUrl", backend.baseUrl()));
        screen = Robolectric.buildActivity(StartScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // No route may be taken while the screen is stopped, even after the delay has passed.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());

        // Once the screen is resumed, another five seconds must open onboarding, the route for a
        // first visit.
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(OnBoardingActivity.class.getName(), target(shadowOf(screen.get()).getNextStartedActivity()));
    }

    @Test
    public void serverNotRunningShowsMaintenanceAlertAndExitCloses() {
        // A stopped server starts no screen, so the alert's message and exit button are checked
        // instead.
        assertNull(launch(false, backend.baseUrl()));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString().startsWith("Maintenance in progress"));

        // The negative button is the exit; it must finish the screen once the click's posted work
        // has run.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isFinishing());
    }
}
