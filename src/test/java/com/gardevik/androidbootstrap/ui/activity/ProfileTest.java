/*
 * Robolectric tests of the profile screens against the test backend. They cover the profile tab's
 * counts and lists, the view-all list, and PublicProfileActivity's follow, report and connect
 * actions. setUp signs BOB in and then ANN, so ANN is the signed-in user, while annToken and
 * bobToken let each side call the backend. publicProfile fetches a user as ANN, opens that user's
 * public profile, and waits for its progress bar to hide before a test acts.
 */
package com.gardevik.androidbootstrap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.TestBackend;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.ui.fragment.ProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J13 own profile, J15b view all, J14 public profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String ANN = "ann@example.com";
    private static final String BOB = "bob@example.com";
    private String bobToken;
    private String annToken;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        bobToken = TestBackend.signIn(BOB, "Bob", "US");
        annToken = TestBackend.signIn(ANN, "Ann", "PK");   // the signed-in user
    }

    private static void follow(String token, String email) throws Exception {
        // Posts an empty JSON body: the followed user is in the query string, and the follower is
        // whoever owns token.
        TestBackend.call(token, "api/profile/follow?userEmail=" + email, new JsonObject());
    }

    private PublicProfileActivity publicProfile(String email) throws Exception {
        // The backend's JSON for the user is turned into a User with Gson, so the activity
        // receives the type it reads from the "user" extra.
        User user = new Gson().fromJson(Backend.user(email, annToken), User.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicProfileActivity.class).putExtra("user", user);
        PublicProfileActivity a = Robolectric.buildActivity(PublicProfileActivity.class, intent).setup().get();
        // The hidden progress bar marks the end of the profile load.
        TestBackend.await(() -> a.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return a;
    }

    private static int followers(String email, String token) throws Exception {
        // Reads followersCount from the backend rather than the screen, so tests can compare the
        // two.
        return Backend.user(email, token).get("followersCount").getAsInt();
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi") // a 1080x2400 phone
    public void profileTabShowsCountsAndFollowingAndViewAllListsFollowers() throws Exception {
        // ANN follows BOB, and four new users f0 to f3 each follow ANN, giving following 1 and
        // followers 4.
        follow(annToken, BOB);
        for (int i = 0; i < 4; i++) {
            follow(TestBackend.signIn("f" + i + "@example.com", "F" + i, "DE"), ANN);
        }
        // Signed in again so that ANN, not the last of f0 to f3, is the current user when the
        // activity opens.
        TestBackend.signIn(ANN, "Ann", "PK");
        MainWithDrawerActivity a = Robolectric.buildActivity(MainWithDrawerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainWithDrawerActivity.class)).setup().get();
        a.findViewById(R.id.navigation_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View profile = null;
        // The profile fragment is found by type among the attached fragments, and its root view
        // holds the counters and the list.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) profile = f.getView();
        }
        View p = profile;
        TextView following = p.findViewById(R.id.tv_following_count);
        // The counts load after the view appears. Once following reads 1, the followers count is
        // read as already set.
        TestBackend.await(() -> "1".contentEquals(following.getText()));
        assertEquals("4", ((TextView) p.findViewById(R.id.tv_followers_count)).getText().toString());
        RecyclerView list = p.findViewById(R.id.rv_content);
        // The list first shows the following tab, which holds only BOB.
        assertEquals(1, list.getAdapter().getItemCount());
        // Advancing the looper lets the list lay out, so its first row has a height and is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(list.getHeight() > 0);
        assertTrue(list.getChildAt(0).isShown());

        // Switching to followers swaps the list to the four followers and shows the view-all link.
        p.findViewById(R.id.layout_followers).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, p.findViewById(R.id.tv_view_all).getVisibility());
        p.findViewById(R.id.tv_view_all).performClick();
        Intent viewAll = shadowOf(a).getNextStartedActivity();
        // The view-all intent names the list to show through its type extra.
        assertEquals("followers", viewAll.getStringExtra("type"));

        ViewAllUsersActivity all = Robolectric.buildActivity(ViewAllUsersActivity.class, viewAll).setup().get();
        RecyclerView users = all.findViewById(R.id.rv_all_users);
        // The adapter may still be null when the activity starts, so the condition checks it
        // before counting.
        TestBackend.await(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 4);
    }

    @Test
    public void followAndUnfollowChangeTheBackendCounts() throws Exception {
        PublicProfileActivity a = publicProfile(BOB);
        // The same button toggles. The first click follows and the count becomes 1; the second
        // unfollows and it returns to 0, each checked both on screen and on the backend.
        a.findViewById(R.id.followBtn).performClick();
        TestBackend.await(() -> "1".contentEquals(((TextView) a.findViewById(R.id.tv_followers_count)).getText()));
        assertEquals(1, followers(BOB, bobToken));
        a.findViewById(R.id.followBtn).performClick();
        TestBackend.await(() -> "0".contentEquals(((TextView) a.findViewById(R.id.tv_followers_count)).getText()));
        assertEquals(0, followers(BOB, bobToken));
    }

    @Test
    public void reportNeedsAReasonAndIsRecorded() throws Exception {
        PublicProfileActivity a = publicProfile(BOB);
        a.findViewById(R.id.layout_report).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with an empty reason shows a toast, keeps the dialog open and records nothing
        // on the backend.
        dialog.findViewById(R.id.cd_report_btn).performClick();
        assertEquals("Please Enter reason!!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(Backend.user(BOB, annToken).get("isReported").getAsBoolean());

        ((EditText) dialog.findViewById(R.id.edtReason)).setText("spam");
        // With a reason filled in, the report is sent and BOB's isReported becomes true.
        dialog.findViewById(R.id.cd_report_btn).performClick();
        TestBackend.await(() -> "Profile has been reported".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.user(BOB, annToken).get("isReported").getAsBoolean());
    }

    @Test
    public void connectCreatesAPendingRequestForThatUser() throws Exception {
        PublicProfileActivity a = publicProfile(BOB);
        a.findViewById(R.id.connectBtn).performClick();
        TestBackend.await(() -> "Connection request sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Read with BOB's token: the first notification is ANN's request, with isConnected still
        // pending.
        JsonObject request = TestBackend.call(bobToken, "api/rooms/notifications", null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(ANN, request.get("userEmail").getAsString());
        assertEquals("pending", request.get("isConnected").getAsString());
    }

    @Test
    public void ownPublicProfileHidesFollowConnectAndReport() throws Exception {
        // When ANN views her own profile, follow, connect and report are all hidden.
        PublicProfileActivity a = publicProfile(ANN);
        assertEquals(View.GONE, a.findViewById(R.id.followBtn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.connectBtn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_report).getVisibility());
    }
}
