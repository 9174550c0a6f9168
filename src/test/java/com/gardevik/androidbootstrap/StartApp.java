/*
 * Runs the app end to end against a local BackendServer. The single test writes the server's
 * address into the preferences and the Realtime Database, then resolves and builds the launcher
 * activity. Each built activity goes to runUntilNextScreen, which advances the main looper until
 * the activity starts another screen, finishes, or stays idle for QUIET. A returned intent becomes
 * the next screen, up to SCREENS of them. The server is stopped in finally whatever a screen does.
 */
package com.gardevik.androidbootstrap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The start command (README "Start"): not a test, surefire runs it only when asked by name.
 * It does the host's part: starts the backend replacement on 127.0.0.1, stores BASE_URL and the
 * Realtime Database "server" node pointing at it, builds the manifest's MAIN/LAUNCHER activity with
 * the launcher intent, lets it run and follows every screen it opens, printing each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Upper bound on screens followed, so a chain of activities that keep starting each other
     * still ends the run.
     */
    private static final int SCREENS = 10;
    /**
     * Idle span after which a screen counts as done; it is spent in 250 ms looper steps, so at
     * most 40 passes per screen.
     */
    private static final Duration QUIET = Duration.ofSeconds(10);

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port; baseUrl() reports the address actually bound.
        BackendServer backend = BackendServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Written before the first activity is built, so anything the app reads from BASE_URL
            // during startup already sees the local server.
            BaseApplication.getApp().appPreference.put(AppPreferences.Key.BASE_URL, backend.baseUrl());
            Map<String, Object> server = new HashMap<>();
            server.put("isRunning", true);
            server.put("baseUrl", backend.baseUrl());
            // The map becomes the isRunning and baseUrl children of the root's server node.
            FirebaseDatabase.getInstance().getReference().child("server").setValue(server);
            System.out.println("backend: " + backend.baseUrl());

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
            // With several launcher activities the first resolved one is started; with none,
            // get(0) throws and the run ends.
            launcher.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
            // The same flags a home-screen launcher adds when it opens an app.
            launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            Intent next = launcher;
            for (int i = 0; i < SCREENS && next != null; i++) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() takes the activity through create, start and resume, so its startup work
                // is queued before the looper is advanced.
                Activity activity = Robolectric.buildActivity(screen, next).setup().get();
                System.out.println("screen: " + screen.getSimpleName());
                next = runUntilNextScreen(activity);
                // A null next means either the activity finished or QUIET passed with nothing new;
                // only the first case is reported as closed.
                if (next == null && activity.isFinishing()) {
                    System.out.println("closed: " + screen.getSimpleName());
                }
            }
            System.out.println("waiting for the user: the start is done");
        } finally {
            backend.stop();
        }
    }

    /** Runs the main looper (timers included) until the app starts another screen or stays quiet. */
    private static Intent runUntilNextScreen(Activity activity) throws InterruptedException {
        AlertDialog shown = null;
        // ran measures looper time, not wall time: 10 s of QUIET in 250 ms steps gives 40 passes.
        for (Duration ran = Duration.ZERO; ran.compareTo(QUIET) < 0; ran = ran.plusMillis(250)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // The short real sleep lets work on other threads, such as HTTP replies, post back to
            // the main looper before the next pass.
            Thread.sleep(20);
            // getNextStartedActivity consumes the intent, so each started screen is handed over
            // once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // shown remembers the last dialog printed, so a dialog open across several passes is
            // printed once and only a newer showing AlertDialog is printed again.
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != shown
                    && ShadowDialog.getLatestDialog().isShowing()) {
                shown = (AlertDialog) ShadowDialog.getLatestDialog();
                // The message view may be missing, in which case an empty message is printed.
                TextView message = shown.findViewById(android.R.id.message);
                System.out.println("dialog: " + (message == null ? "" : message.getText()));
            }
            // Checked after the started intent, so a screen that finishes right after starting
            // another still hands over its successor.
            if (activity.isFinishing()) {
                return null;
            }
        }
        return null;
    }
}
