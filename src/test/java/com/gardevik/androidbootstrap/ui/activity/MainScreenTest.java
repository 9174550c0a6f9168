/*
 * Robolectric tests of MainWithDrawerActivity: signed-out navigation, the drawer's room limit,
 * logout, exit, the explore list by category, the server maintenance alert and the in-app update
 * check. Each test starts the test backend and seeds users and rooms through TestBackend and
 * Backend. It then opens the activity with open() and drives its views. Results are read from the
 * next started activity, toasts, shown dialogs or backend state. Notification permission is
 * granted in setUp, before any activity is built.
 */
package com.gardevik.androidbootstrap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.TestBackend;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.helper.InAppUpdateUtil;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J7 main screen and drawer, J8 explore, J18 update check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private AppPreferences prefs;

    @Before
    public void setUp() {
        TestBackend.start();
        // A fresh AppPreferences over the Robolectric application; the tests rely on it reading
        // the same stored values the activity writes.
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private MainWithDrawerActivity open() throws InterruptedException {
        ActivityController<MainWithDrawerActivity> c = Robolectric.buildActivity(MainWithDrawerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainWithDrawerActivity.class)).setup();
        // Runs queued main-looper work, so tasks posted during startup have run before a test
        // touches views.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /**
     * Returns the class name of the next started activity, or null if there is none. Each call
     * removes that intent from the queue, so two calls in a row report two different starts.
     */
    private static String started(MainWithDrawerActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void inboxAndProfileAskForSignInWhenSignedOut() throws Exception {
        MainWithDrawerActivity a = open();
        // No sign-in was done, so both tabs route to LoginActivity. The second check only sees a
        // new start because started() consumed the first one.
        a.findViewById(R.id.navigation_inbox).performClick();
        assertEquals(LoginActivity.class.getName(), started(a));
        a.findViewById(R.id.navigation_profile).performClick();
        assertEquals(LoginActivity.class.getName(), started(a));
    }

    @Test
    public void drawerCreateRoomStopsAtThreeRoomsWithoutPremium() throws Exception {
        String token = TestBackend.signIn("ann@example.com", "Ann", "PK");
        // Three rooms owned by ANN reach the limit, and no premium flag is set, so the drawer
        // should refuse.
        for (int i = 0; i < 3; i++) Backend.room(token, "ann@example.com", "Room " + i, "Music");
        MainWithDrawerActivity a = open();
        // The drawer check depends on a.user, which is filled in after open() returns; clicking
        // before it is set would test the wrong state.
        TestBackend.await(() -> a.user != null);
        a.findViewById(R.id.layout_drawer_create_room).performClick();
        assertEquals("Buy premium to create more than 3 Rooms", ShadowToast.getTextOfLatestToast());
        // The toast takes the place of navigation: no activity is started.
        assertNull(started(a));
    }

    @Test
    public void drawerCreateRoomOpensTheFormBelowThreeRooms() throws Exception {
        String token = TestBackend.signIn("ann@example.com", "Ann", "PK");
        // One room is below the limit of three, so the same click opens CreateNewRoomActivity.
        Backend.room(token, "ann@example.com", "Room", "Music");
        MainWithDrawerActivity a = open();
        TestBackend.await(() -> a.user != null);
        a.findViewById(R.id.layout_drawer_create_room).performClick();
        assertEquals(CreateNewRoomActivity.class.getName(), started(a));
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() throws Exception {
        TestBackend.signIn("ann@example.com", "Ann", "PK");
        MainWithDrawerActivity a = open();
        a.findViewById(R.id.layout_drawer_logout).performClick();
        // Logout removes the stored email and token outright (null, not empty) and clears the
        // logged-in flag before opening login.
        assertNull(prefs.getString(AppPreferences.Key.USER_EMAIL));
        assertNull(prefs.getString(AppPreferences.Key.AUTH_TOKEN));
        assertFalse(prefs.getBoolean(AppPreferences.Key.IS_USER_LOGGED_IN));
        assertEquals(LoginActivity.class.getName(), started(a));
    }

    @Test
    public void exitDialogYesReportsOfflineToTheBackend() throws Exception {
        String token = TestBackend.signIn("ann@example.com", "Ann", "PK");
        MainWithDrawerActivity a = open();
        // Back on the main screen asks for confirmation in an AppCompat dialog instead of closing
        // at once.
        a.onBackPressed();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The yes button is expected to mark the user offline on the backend. The condition
        // rereads the user until online is false, and treats any lookup error as not done yet.
        TestBackend.await(() -> {
            try {
                return !Backend.user("ann@example.com", token).get("online").getAsBoolean();
            } catch (Exception e) {
                return false;
            }
        });
        // Besides the backend update, confirming also finishes the activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void exploreListsTheChosenCategoryAndOpensARoom() throws Exception {
        String token = TestBackend.signIn("bob@example.com", "Bob", "US");
        // One Gaming room with two members plus one Music room, so the unfiltered list holds 2
        // rooms and the Gaming tab holds 1, showing a member count of 2.
        String gaming = Backend.room(token, "bob@example.com", "Chess night", "Gaming");
        for (String member : new String[]{"bob@example.com", "cy@example.com"}) {
            TestBackend.call(token, "api/rooms/addroomuser", JsonParser.parseString("{\"roomId\":\"" + gaming + "\",\"userEmail\":\"" + member + "\"}").getAsJsonObject());
        }
        Backend.room(token, "bob@example.com", "Jazz", "Music");
        MainWithDrawerActivity a = open();
        TabLayout tabs = a.findViewById(R.id.tabLayoutCategories);
        RecyclerView rooms = a.findViewById(R.id.rv_explore_rooms);
        // Waiting for both rooms ensures the first, unfiltered load is done before the tab
        // changes.
        TestBackend.await(() -> rooms.getAdapter().getItemCount() == 2);
        // Tabs are matched by tag, not by position, so the order of categories does not affect the
        // test.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Gaming".equals(tabs.getTabAt(i).getTag())) tabs.getTabAt(i).select();
        }
        TestBackend.await(() -> rooms.getAdapter().getItemCount() == 1 && rooms.getVisibility() == View.VISIBLE);
        // Advances the main looper so the RecyclerView lays out its rows; the height and
        // getChildAt(0) checks below depend on that layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(rooms.getHeight() > 0);
        assertEquals("2", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_members)).getText().toString());
        // Tapping a row opens RoomDetailActivity with the room's id and name as extras.
        rooms.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RoomDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(gaming, next.getStringExtra("roomId"));
        assertEquals("Chess night", next.getStringExtra("roomName"));
    }

    /**
     * Counts every dialog shown so far whose standard message view starts with the maintenance
     * text. Dialogs without that view are skipped.
     */
    private static int maintenanceAlerts() {
        int shown = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(android.R.id.message);
            if (message != null && message.getText().toString().startsWith("Maintenance in progress")) shown++;
        }
        return shown;
    }

    @Test
    public void serverCheckAlertsOnlyWhenTheBaseDoesNotAnswer200() throws Exception {
        // The stored base URL, read before any change so the failing variant can be built from it.
        String base = prefs.getString(AppPreferences.Key.BASE_URL);
        open();
        // Gives the server check time to answer, then delivers its result; a base that answers 200
        // must raise no alert.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, maintenanceAlerts());
        // Appending missing/ points the check at a path that does not answer 200. The second
        // opening must then raise exactly one alert, since the first raised none.
        prefs.put(AppPreferences.Key.BASE_URL, base + "missing/");
        open();
        TestBackend.await(() -> maintenanceAlerts() == 1);
    }

    @Test
    public void updateCheckReportsWhenNoStoreAnswers() throws Exception {
        MainWithDrawerActivity a = open();
        List<String> reports = new ArrayList<>();
        InAppUpdateUtil util = new InAppUpdateUtil(a);
        // initializeInAppUpdate is called before checkForUpdates, the order this test uses.
        util.initializeInAppUpdate();
        // Each callback records its own label, so the first entry shows which outcome arrived
        // first.
        util.checkForUpdates(new InAppUpdateUtil.InAppUpdateCallback() {
            public void onUpdateAvailable() { reports.add("available"); }
            public void onUpdateCancel() { reports.add("cancel"); }
            public void onUpdateError() { reports.add("error"); }
            public void onUpdateNotAvailable() { reports.add("none"); }
            public void onUpdateSuccess() { reports.add("success"); }
        });
        TestBackend.await(() -> !reports.isEmpty());
        // With no store answering under Robolectric, the first report is an error rather than
        // "none".
        assertEquals("error", reports.get(0));
    }
}
