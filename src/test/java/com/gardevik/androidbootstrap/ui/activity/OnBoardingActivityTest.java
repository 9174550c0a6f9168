/*
 * Robolectric tests of OnBoardingActivity's intro pager. Next walks through five pages and then
 * opens the policy screen, and Skip opens the main screen once the terms are accepted. The views
 * helper binds the generated view binding to the tree the activity already inflated, so the tests
 * reach the live views.
 */
package com.gardevik.androidbootstrap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.databinding.ActivityOnBoardingBinding;
import com.gardevik.androidbootstrap.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    private OnBoardingActivity open() {
        // StartScreenActivity's intent on a first visit
        return Robolectric.buildActivity(OnBoardingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class)).setup().get();
    }

    private static ActivityOnBoardingBinding views(OnBoardingActivity activity) {
        // The first child of android.R.id.content is the root that setContentView installed.
        // Binding it again gives typed access to that existing tree, without inflating a new one.
        return ActivityOnBoardingBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void nextWalksThePagesAndTheLastNextOpensPolicy() {
        OnBoardingActivity activity = open();
        ActivityOnBoardingBinding binding = views(activity);
        // The pager's five pages must match the five dot indicators, and the first page shows
        // ob_header1 as its title.
        assertEquals(5, binding.pagerIntro.getAdapter().getCount());
        assertEquals(5, binding.dot1.getChildCount());
        assertEquals(activity.getString(R.string.ob_header1),
                ((TextView) binding.pagerIntro.getChildAt(0).findViewById(R.id.textViewTitle)).getText().toString());

        for (int page = 1; page < 5; page++) {
            binding.buttonNext.performClick();
            // Page changes are posted, so idling delivers them before the current item and the
            // selected dot are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, binding.pagerIntro.getCurrentItem());
            assertTrue(binding.dot1.getChildAt(page).isSelected());
        }
        // The fifth Next is pressed on the last page (index 4). It leaves the pager, starts
        // PolicyActivity and finishes onboarding.
        binding.buttonNext.performClick();

        assertEquals(PolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipWithTermsAcceptedOpensMain() {
        // Terms are marked accepted before the activity is built, and this is the state in which
        // Skip is expected to start MainWithDrawerActivity.
        BaseApplication.getApp().appPreference.put(AppPreferences.Key.Is_Term_Accepted, true);
        OnBoardingActivity activity = open();

        views(activity).skipBtn.performClick();

        assertEquals(MainWithDrawerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
