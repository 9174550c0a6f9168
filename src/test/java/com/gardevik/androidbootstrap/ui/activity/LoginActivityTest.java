/*
 * Robolectric tests of LoginActivity's Google sign-in path. Each test starts the test backend and
 * drives the sign-in button through signIn, which answers the started sign-in intent with either
 * an account or a cancellation. The tests then check the stored preferences, the backend's copy of
 * the user, and the next activity, result or toast.
 */
package com.gardevik.androidbootstrap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.TestBackend;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.retrofit.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AppPreferences prefs;

    @Before
    public void setUp() {
        // Started before any activity is built, so the calls LoginActivity makes on sign-in have a
        // backend to reach.
        TestBackend.start();
        // The application's own preferences object, so values the activity writes are visible here
        // without reloading.
        prefs = BaseApplication.getApp().getAppPreference();
    }

    /** Taps the Google button and answers the sign-in intent with the chosen account (null: none). */
    private LoginActivity signIn(String email) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.googleSignInButton).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The button click is expected to start an activity for result, and its intent is needed
        // to route the answer back to that request.
        Intent signInIntent = shadow.getNextStartedActivityForResult().intent;
        // A chosen account is passed as email and displayName extras; a null email means there is
        // no data intent at all.
        Intent account = email == null ? null : new Intent().putExtra("email", email).putExtra("displayName", "Ann Lee");
        // A null email answers RESULT_CANCELED; any email answers RESULT_OK with the account
        // intent.
        shadow.receiveResult(signInIntent, email == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, account);
        if (email != null) {
            // On success the activity finishes only after backend work, so waiting on isFinishing
            // keeps the assertions from racing it. A cancelled sign-in never finishes, so no wait
            // happens there.
            TestBackend.await(activity::isFinishing);
        }
        return activity;
    }

    @Test
    public void newUserIsCreatedStoredAndSentToEditProfile() throws Exception {
        LoginActivity activity = signIn("ann@example.com");

        assertTrue(prefs.getBoolean(AppPreferences.Key.IS_USER_LOGGED_IN));
        assertFalse(prefs.getString(AppPreferences.Key.AUTH_TOKEN).isEmpty());
        assertEquals("ann@example.com", prefs.getString(AppPreferences.Key.USER_EMAIL));
        assertEquals("Ann Lee", prefs.getString(AppPreferences.Key.USER_NAME));
        assertTrue(prefs.getString(AppPreferences.Key.CURRENT_USER).contains("ann@example.com"));
        // Reads the user back through the app's Retrofit profile service, so the test proves the
        // account exists on the backend and not only in local storage.
        User onBackend = Common.getProfileServices().getUserDetails("ann@example.com").execute().body();
        assertEquals("Ann Lee", onBackend.getUserName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The sign-in intent carried no country, and for such a user the expected next screen is
        // EditProfileActivity, with the user serialized under the "user" extra.
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ann@example.com", ((User) next.getSerializableExtra("user")).getUserEmail());
    }

    @Test
    public void userWithCountryReturnsOk() throws Exception {
        // Registers the user on the backend with country DE first, so the later sign-in finds an
        // existing account that has a country.
        TestBackend.signIn("ann@example.com", "Ann Lee", "DE");
        LoginActivity activity = signIn("ann@example.com");

        // Compare newUserIsCreatedStoredAndSentToEditProfile: an account with a country finishes
        // with RESULT_OK, and its country is copied into preferences.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("DE", prefs.getString(AppPreferences.Key.USER_COUNTRY));
    }

    @Test
    public void signInWithoutAccountFails() throws Exception {
        LoginActivity activity = signIn(null);

        // After a cancellation the activity shows the failure toast, stores no logged-in flag and
        // stays open.
        assertEquals("Login failed, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean(AppPreferences.Key.IS_USER_LOGGED_IN));
        assertFalse(activity.isFinishing());
    }
}
