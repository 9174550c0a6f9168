/*
 * Robolectric tests of PolicyActivity. Agree stores Is_Term_Accepted and opens the main screen
 * only when both checkboxes are ticked. The terms link opens LinkViewActivity on a bundled HTML
 * asset. termsAccepted reads the flag straight from the application's preferences, which is how
 * the tests see what the activity stored.
 */
package com.gardevik.androidbootstrap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import org.robolectric.RuntimeEnvironment;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    private PolicyActivity open() {
        // the intent StartScreenActivity and OnBoardingActivity send while the terms are not accepted
        return Robolectric.buildActivity(PolicyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PolicyActivity.class)).setup().get();
    }

    private static boolean termsAccepted() {
        return BaseApplication.getApp().appPreference.getBoolean(AppPreferences.Key.Is_Term_Accepted);
    }

    @Test
    public void bothBoxesAndAgreeStoreAcceptanceAndOpenMain() {
        PolicyActivity activity = open();
        ((CheckBox) activity.findViewById(R.id.checkBox1)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.checkBox2)).setChecked(true);

        // With both boxes checked, the click stores acceptance and starts MainWithDrawerActivity.
        activity.findViewById(R.id.btnStart).performClick();

        assertTrue(termsAccepted());
        assertEquals(MainWithDrawerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneBoxShowsToastAndStoresNothing() {
        PolicyActivity activity = open();
        ((CheckBox) activity.findViewById(R.id.checkBox1)).setChecked(true);

        // Only the first box is checked, so the click must show the reminder toast, leave the flag
        // false and start nothing.
        activity.findViewById(R.id.btnStart).performClick();

        assertEquals(activity.getString(R.string.check_terms_and_conditions), ShadowToast.getTextOfLatestToast());
        assertFalse(termsAccepted());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void termsLinkShowsTermsPageAndCloseFinishes() throws Exception {
        PolicyActivity activity = open();
        activity.findViewById(R.id.tvTermsLink).performClick();
        // The link click does not load the page itself: it starts LinkViewActivity, and that
        // intent is reused below to build the viewer.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkViewActivity.class.getName(), intent.getComponent().getClassName());

        LinkViewActivity terms = Robolectric.buildActivity(LinkViewActivity.class, intent).setup().get();
        // The WebView loads the terms page from the app's assets folder through a file URL.
        assertEquals("file:///android_asset/terms.html", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        // Reads the same asset directly, to check that the file exists and contains the terms
        // heading.
        assertTrue(new String(terms.getAssets().open("terms.html").readAllBytes()).contains("Terms of Use"));
        // Close finishes only the link viewer.
        terms.findViewById(R.id.btnClose).performClick();
        assertTrue(terms.isFinishing());
    }
}
